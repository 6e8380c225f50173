/*
 * Shows a centered horizontal row of dots, one per page. setPageCount rebuilds the dots list and
 * the child views together and highlights dot 0. setSelectedPage then walks that list to highlight
 * one index and clear the rest.
 */
package com.torrolix.crazyworklife.widget.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import unnamed.dpToPx

/**
 * vp页码指示器
 */
class PageIndicatorView @JvmOverloads constructor(
        val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    private val dots: MutableList<View> = ArrayList()

    private var dotSize = 15
    private var dotMargin = 4

    /**
     * 设置页码数量
     */
    fun setPageCount(count: Int) {
        dots.clear()
        removeAllViews()
        // One LayoutParams object is shared by every dot.
        val params = LayoutParams(dotSize, dotSize)
        params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
        for (i in 0 until count) {
            val v = View(mContext)
            v.setBackgroundResource(android.R.drawable.presence_invisible)
            addView(v, params)
            dots.add(v)
        }
        if (dots.isNotEmpty()) {
            dots[0].setBackgroundResource(android.R.drawable.presence_online)
        }
    }

    /**
     * 设置选中的页码
     */
    fun setSelectedPage(page: Int) {
        var i = 0
        val len = dots.size
        while (i < len) {
            // A page outside 0 until the dot count matches no index, so every dot ends up
            // unselected.
            if (i == page) {
                dots[i].setBackgroundResource(android.R.drawable.presence_online)
            } else {
                dots[i].setBackgroundResource(android.R.drawable.presence_invisible)
            }
            ++i
        }
    }

    /**
     * This block runs after the property initializers above, so dpToPx converts the 15 and 4
     * defaults once, before any dots are built.
     */
    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        dotSize = dotSize.dpToPx()
        dotMargin = dotMargin.dpToPx()
    }
}
