/*
 * Popup holding a single-choice string list, configured by chaining setters that each return the
 * same window. setSize sets dimensions and makes the popup focusable and dismissible by outside
 * touches. setListData inflates the ListView and wires clicks, the two listener setters store
 * callbacks, and showDropDownAt displays the popup under an anchor view. Both callbacks are read
 * only when they fire, so they may be set before or after setListData.
 */
package com.torrolix.crazyworklife.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.torrolix.crazyworklife.R

class PopListWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PopupWindow(context, attrs, defStyleAttr) {

    /**
     * 列表项的点击回调
     */
    private var itemListener: ((Int, String) -> Unit)? = null

    /**
     * 弹窗显示后的回调
     */
    private var dismissListener: (() -> Unit)? = null

    /**
     * 设置大小
     */
    fun setSize(width: Int, height: Int): PopListWindow {
        this.width = width
        this.height = height
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return this
    }

    /**
     * 设置内容
     */
    fun setListData(context: Context, listData: Array<String>): PopListWindow {
        val listview = LayoutInflater.from(context).inflate(R.layout.pop_item_listview, null, false) as ListView
        val listAdapter = ArrayAdapter<String>(context, R.layout.pop_item_item, listData)
        // A click reports the position and the string at that index of listData, then closes the
        // popup.
        listview.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            itemListener?.invoke(position, listData[position])
            this.dismiss()
        }
        listview.adapter = listAdapter
        this.contentView = listview
        return this
    }

    /**
     * item选择的回调
     */
    fun setOnItemSelectListener(action: (Int, String) -> Unit): PopListWindow {
        this.itemListener = action
        return this
    }

    /**
     * 弹窗显示后的回调
     */
    fun setOnDismissListener(listener: () -> Unit): PopListWindow {
        dismissListener = listener
        return this
    }

    /**
     * 在目标控件下方显示
     */
    fun showDropDownAt(targetView: View, xoff: Int = 0, yoff: Int = 0) {
        // Gravity.CENTER is the anchor gravity passed to the compat drop-down. The listener from
        // setOnDismissListener runs right after the show call returns.
        PopupWindowCompat.showAsDropDown(this, targetView, xoff, yoff, Gravity.CENTER)
        dismissListener?.invoke()
    }
}
