/*
 * FrameLayout that copies its measured width and height into public pixel fields after every
 * measure pass, so code outside can read the latest size.
 */
package com.torrolix.crazyworklife.widget.textView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShowNumView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    var bounds: IntArray = intArrayOf(-1, 1)

    /** 测量的高度 */
    var measuredHeightPx: Int = 0

    /** 测量的宽度 */
    var measuredWidthPx: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure, which sets measuredHeight and measuredWidth.
        measuredHeightPx = measuredHeight
        measuredWidthPx = measuredWidth
    }
}
