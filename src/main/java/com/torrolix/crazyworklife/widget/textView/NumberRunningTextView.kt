/*
 * Shows an integer that counts to each new value instead of jumping. One lazily built animator
 * writes every intermediate Int into the text, and lastNum keeps the target as the next starting
 * point.
 */
package com.torrolix.crazyworklife.widget.textView

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.Easing
import unnamed.setDurationScale

class NumberRunningTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val animator: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            setDurationScale(context.contentResolver)
            interpolator = Easing.EASE_OUT_QUAD.interpolator()
            addUpdateListener { text = (it.animatedValue as? Int)?.toString() }
        }
    }
    private var lastNum: Int? = null

    fun setNumText(num: Int) {
        animator.cancel()
        val last = lastNum
        // With no earlier value, an unchanged value or a hidden view, the text is set at once.
        if (last != null && num != last && isShown) {
            animator.apply {
                setIntValues(last, num)
                val diff = kotlin.math.abs(last - num)
                // From 3 to 10 the diff is 7, so 800 ms.
                duration = when {
                    diff >= 10 -> 1500
                    diff >= 5 -> 800
                    else -> 350
                }
                lastNum = num
                start()
            }
        } else {
            lastNum = num
            text = "$num"
        }
    }
}
