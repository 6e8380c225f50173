/*
 * Binds one gift-card exchange record per row and shows an empty string wherever a text field is
 * null.
 */
package com.torrolix.crazyworklife.ui.exchange.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordInfo

/** Gift-card exchanges: the card and amount, the account, the time, the gold spent. */
class ExchangeCardRecordAdapter(data: MutableList<ExchangeRecordInfo>) :
    BaseQuickAdapter<ExchangeRecordInfo, BaseViewHolder>(R.layout.item_exchange_record, data) {

    override fun convert(holder: BaseViewHolder, item: ExchangeRecordInfo) {
        // Name and value are joined by a space even when one of them is empty.
        holder.setText(R.id.tvName, "${item.name ?: ""} ${item.goldValue ?: ""}")
        holder.setText(R.id.tvAccount, item.account ?: "")
        holder.setText(R.id.tvTime, item.createTime ?: "")
        // The gold spent is shown with a leading minus, so 300 reads -300.
        holder.setText(R.id.tvGold, "-${item.gold}")
    }
}
