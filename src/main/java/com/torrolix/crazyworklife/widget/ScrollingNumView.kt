/*
 * Displays an integer with an optional prefix and can animate it from one value to another. A
 * single lazily built ValueAnimator is shared by animateTo and setNumText. Each call cancels it,
 * sets new start and end values, and picks a duration from the gap. The update listener then
 * writes every frame as prefix, number and a trailing space. currentNum keeps the last value given
 * to setNumText, so the next call knows where to start.
 */
package com.torrolix.crazyworklife.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import unnamed.Easing
import unnamed.setDurationScale

class ScrollingNumView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Created with no values; callers supply them through setIntValues before each start.
     */
    private val animator by lazy {
        ValueAnimator.ofInt().also { valueAnimator ->
            valueAnimator.setDurationScale(context.contentResolver)
            valueAnimator.interpolator = Easing.EASE_OUT_QUAD.interpolator()
            valueAnimator.addUpdateListener {
                text = "$prefix${(it.animatedValue as? Int)?.toString()} "
            }
        }
    }

    /**
     * Null until the first setNumText call, which then writes the text without animating.
     */
    private var currentNum: Int? = null

    private var prefix = ""

    /**
     * Always counts up from 0 and leaves currentNum unchanged.
     */
    fun animateTo(target: Int) {
        animator.cancel()
        animator.setIntValues(0, target)
        // A gap of 10 or more runs 1500 ms, 5 to 9 runs 800 ms, and anything smaller runs 350 ms;
        // animateTo(7) takes 800 ms.
        val distance = abs(0 - target)
        val duration = if (distance >= 10) {
            1500L
        } else if (distance >= 5) {
            800L
        } else {
            350L
        }
        animator.duration = duration
        animator.start()
    }

    fun setNumText(num: Int) {
        animator.cancel()
        currentNum?.let { cNum ->
            if (num != cNum && isShown){
                animator.setIntValues(cNum, num)
                val distance = abs(cNum - num)
                val duration = if (distance >= 10) {
                    1500L
                } else if (distance >= 5) {
                    800L
                } else {
                    350L
                }
                animator.duration = duration
                // Stored before start, so a call made mid-animation starts from this target, not
                // from the frame on screen.
                currentNum = num
                animator.start()//播放动画
            }else {
                currentNum = num
                text = "$prefix$num "
            }
        } ?: kotlin.run {
            currentNum = num
            text = "$prefix$num "
        }
    }


    /**
     * Takes effect at the next text update; the current text is not redrawn.
     */
    fun setPrefixString(prefixString: String) {
        this.prefix = prefixString
    }




}
