/*
 * Shared base for the gift-card exchange screens. initialize fills giftCard from the extra before
 * calling the initExtras hook, so subclasses can already use the card there. Which amount is
 * picked lives only in selectedPosition, and the adapter reads it on every bind to decide which
 * row shows its tick.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.base.bean.exchange.CurrencyItem
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardInfo
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import com.torrolix.crazyworklife.widget.popup.PopListWindow

/**
 * The gift-card screens: the card they exchange for (extra PARAM_INFO), its amounts to pick from
 * (selectedPosition, -1 while none is picked), and its currencies in a drop-down.
 */
abstract class ExchangeBaseActivity : BaseVerticalActivity() {

    lateinit var viewModel: ExchangeViewModel
    var giftCard: ExchangeCardInfo? = null
    var selectedPosition = -1

    /** The picked amount shows its tick; a "PAYLOAD_NORMAL_ITEM" change redraws a row unpicked. */
    val currencyAdapter = object : BaseQuickAdapter<CurrencyItem, BaseViewHolder>(R.layout.item_exchange_currency) {
        override fun convert(holder: BaseViewHolder, item: CurrencyItem) {
            holder.setText(R.id.amountText, item.goldValue)
            // The tick is tied to the row's adapter position rather than to the item, so it
            // follows whatever item sits at selectedPosition.
            holder.setVisible(R.id.checkMark, holder.bindingAdapterPosition == selectedPosition)
        }

        override fun convert(holder: BaseViewHolder, item: CurrencyItem, payloads: List<Any>) {
            // A payload update runs the full bind, so the payload notify from the click handler
            // redraws the row exactly like a plain notifyItemChanged would.
            convert(holder, item)
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(ExchangeViewModel::class.java)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // as? leaves giftCard null when the extra is absent or is not an ExchangeCardInfo.
        giftCard = intent.getSerializableExtra(PARAM_INFO) as? ExchangeCardInfo
        initExtras(savedInstanceState)
    }

    open fun initExtras(savedInstanceState: Bundle?) {}

    /** The card's amounts; a tap picks one. */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        recyclerView.adapter = currencyAdapter
        currencyAdapter.setList(giftCard?.currencyList)
        currencyAdapter.setOnItemClickListener { _, _, position ->
            val previous = selectedPosition
            selectedPosition = position
            if (previous != -1) currencyAdapter.notifyItemChanged(previous, "PAYLOAD_NORMAL_ITEM")
            currencyAdapter.notifyItemChanged(position)
        }
    }

    /** The card's currencies under [textView]; the one picked shows in it. */
    fun showListPopup(textView: TextView) {
        // Returns without showing anything when there is no card or the card has no currency list.
        val currencies = giftCard?.currencyStrList ?: return
        PopListWindow(this)
            .setSize(textView.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setListData(this, currencies.toTypedArray())
            .setOnItemSelectListener { _, currency -> textView.text = currency }
            .showDropDownAt(textView)
    }

    companion object {
        const val PARAM_INFO = "PARAM_INFO"
    }
}
