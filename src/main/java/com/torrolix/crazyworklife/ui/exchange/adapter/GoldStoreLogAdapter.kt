/*
 * Each row picks its icon from item.type and prefixes the count with a plus and the price with a
 * minus. When createTime is null, the time shows as an empty string.
 */
package com.torrolix.crazyworklife.ui.exchange.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogInfo

/** Gold-store buys: what was bought, when, and the gold it cost. */
class GoldStoreLogAdapter : BaseQuickAdapter<GoldStoreLogInfo, BaseViewHolder>(R.layout.item_gold_store_log) {

    override fun convert(holder: BaseViewHolder, item: GoldStoreLogInfo) {
        // type 1 gets the phone icon; any other value gets the card icon.
        holder.setImageResource(R.id.ivType, if (item.type == 1) R.drawable.ic_phone else R.drawable.ic_card)
        holder.setText(R.id.tvNum, "+${item.num}")
        holder.setText(R.id.tvTime, item.createTime ?: "")
        holder.setText(R.id.tvGold, "-${item.price}")
    }
}
