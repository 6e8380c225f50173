/*
 * Measures a grid RecyclerView from its first item alone, so the list reports a fixed height, for
 * example inside a pager. With items present, onMeasure builds position 0 once, caches both fields
 * and reuses them on every later pass. With no items it falls back to normal GridLayoutManager
 * measuring.
 */
package com.torrolix.crazyworklife.widget.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 方位layoutmanager
 * 可以按照自己的控件来设置高度，在与viewparger配合使用时，可以让高度自适应
 */
class AutoGridLayoutManager : GridLayoutManager {
    private var measuredWidth = 0

    private var measuredHeight = 0

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (state.itemCount > 0) {
            // Example: a first item 40px tall with spanCount 3 caches a height of 120. Once the
            // cached height is nonzero, this block is skipped on every later pass.
            if (measuredHeight <= 0) {
                val view = recycler.getViewForPosition(0)
                measureChild(view, 0, 0)
                measuredWidth = View.MeasureSpec.getSize(widthSpec)
                measuredHeight = view.measuredHeight * spanCount
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }
}
