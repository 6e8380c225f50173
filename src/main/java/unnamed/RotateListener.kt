package unnamed

import android.animation.ValueAnimator

/** WheelSurfView's listener: the wheel turning, and where it stopped (1-based) with its text. */
interface RotateListener {
    fun onRotateEnd(position: Int, text: String?)

    fun onRotating(animator: ValueAnimator?)
}
