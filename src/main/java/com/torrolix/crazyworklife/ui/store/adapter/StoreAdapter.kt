/*
 * Binds each StoreAdInfo to an activity_store_item row, filling the price and progress text from
 * string formats. The item's type picks the icon, the name and a slot index passed to
 * ApiRepository.instance.getAdStock. That result, together with item.disable, sets whether the
 * progress bar, the progress text and btn_complete are enabled. The two click buttons then copy
 * btn_complete's enabled state. Because getItemViewType returns the position, a holder is only
 * rebound to the same position.
 */
package com.torrolix.crazyworklife.ui.store.adapter

import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.store.StoreAdInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.ApiRepository

class StoreAdapter(data: MutableList<StoreAdInfo>) : BaseQuickAdapter<StoreAdInfo, BaseViewHolder>(
    R.layout.activity_store_item,
    data
) {

    override fun convert(holder: BaseViewHolder, item: StoreAdInfo) {
        // rewardNum is the only argument to the common_ad_price format, and String.format applies
        // the default locale.
        holder.setText(
            R.id.tv_current_price,
            String.format(context.getString(R.string.common_ad_price), item.rewardNum)
        )
        // The format receives currentNum first and totalAdNum second, so the string's placeholders
        // must follow that order.
        holder.setText(
            R.id.tv_progress_text,
            String.format(
                context.getString(R.string.common_ad_progress),
                item.currentNum,
                item.totalAdNum
            )
        )

        // Type 12 queries slot 1, type 13 slot 2 and type 14 slot 0. Any other type sets no icon,
        // name or enabled state, so those views keep what the layout or an earlier bind of this
        // holder left.
        when (item.type) {
            12 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.tab_custom)
                holder.setText(R.id.tv_name, context.getString(R.string.store_ad_tab))
                // If getAdStock returns true, all three views are disabled whatever item.disable
                // says. Otherwise each is enabled exactly when disable is false; for example,
                // disable=false with getAdStock(1) false enables all three.
                if (ApiRepository.instance.getAdStock(1)) {
                    holder.setEnabled(R.id.pb_progress, false)
                    holder.setEnabled(R.id.tv_progress_text, false)
                    holder.setEnabled(R.id.btn_complete, false)
                } else {
                    holder.setEnabled(R.id.pb_progress, !item.disable)
                    holder.setEnabled(R.id.tv_progress_text, !item.disable)
                    holder.setEnabled(R.id.btn_complete, !item.disable)
                }
            }
            13 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.store_header_carousel_ad)
                holder.setText(R.id.tv_name, context.getString(R.string.store_ad_carousel))
                if (ApiRepository.instance.getAdStock(2)) {
                    holder.setEnabled(R.id.pb_progress, false)
                    holder.setEnabled(R.id.tv_progress_text, false)
                    holder.setEnabled(R.id.btn_complete, false)
                } else {
                    holder.setEnabled(R.id.pb_progress, !item.disable)
                    holder.setEnabled(R.id.tv_progress_text, !item.disable)
                    holder.setEnabled(R.id.btn_complete, !item.disable)
                }
            }
            14 -> {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ad_work)
                holder.setText(R.id.tv_name, context.getString(R.string.store_ad_work))
                if (ApiRepository.instance.getAdStock(0)) {
                    holder.setEnabled(R.id.pb_progress, false)
                    holder.setEnabled(R.id.tv_progress_text, false)
                    holder.setEnabled(R.id.btn_complete, false)
                } else {
                    holder.setEnabled(R.id.pb_progress, !item.disable)
                    holder.setEnabled(R.id.tv_progress_text, !item.disable)
                    holder.setEnabled(R.id.btn_complete, !item.disable)
                }
            }
        }
        // The tap lands on clickBtnAd, and a reused holder may still show an ended cooldown: both
        // buttons follow btn_complete, and the title drops the seconds.
        holder.setText(R.id.title, "")
        // This read has to come after the when block so it sees the state just set; placed above
        // it, the buttons would copy the previous bind's state.
        val enabled = holder.getView<View>(R.id.btn_complete).isEnabled
        holder.setEnabled(R.id.clickBtnAd, enabled)
        holder.setEnabled(R.id.clickBtn, enabled)
    }

    /**
     * Each position gets its own view type, so rows are never recycled into other positions.
     */
    override fun getItemViewType(position: Int): Int {
        // A list of n items can create up to n separate view types, each with its own recycled
        // pool.
        return position
    }

}
