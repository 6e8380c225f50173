package com.torrolix.crazyworklife.ui.exchange.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeInfo

/** The gold store's goods: what each gives, and its price on the buy button. */
class ExchangeAdapter : BaseQuickAdapter<ExchangeInfo, BaseViewHolder>(R.layout.item_exchange) {

    override fun convert(holder: BaseViewHolder, item: ExchangeInfo) {
        holder.setImageResource(R.id.goodsIcon, if (item.type == 1) R.drawable.ic_phone else R.drawable.ic_card)
        holder.setText(R.id.numText, "+${item.num}")
        holder.setText(R.id.text, item.price.toString())
    }
}
