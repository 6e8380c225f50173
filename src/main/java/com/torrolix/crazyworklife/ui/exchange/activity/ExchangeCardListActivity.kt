/*
 * Lists the gift cards fetched by ExchangeViewModel and passes the tapped card to the screen that
 * handles its exchange. A loading animation runs from the request in initView until either the
 * card list or an error event arrives. Both observers switch it off, so the animation stops
 * whether the request succeeds or fails. The back button, the header's left icon and the header's
 * right icon all play the same sound before acting.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardInfo
import com.torrolix.crazyworklife.databinding.ActivityExchangeCardListBinding
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import unnamed.ActivityBindingDelegate
import unnamed.SoundPlayer
import unnamed.UserAssetsProvider
import unnamed.setLoading

/**
 * The gift cards that gold can be exchanged for, one row each; a tap opens the card's exchange
 * screen: ExchangeWeChatActivity for the WeChat cash-out card, ExchangeDefaultActivity for the
 * others.
 */
class ExchangeCardListActivity : BaseVerticalActivity() {

    private val binding by ActivityBindingDelegate<ActivityExchangeCardListBinding>(this, R.layout.activity_exchange_card_list)
    private lateinit var mViewModel: ExchangeViewModel

    /**
     * The row layout's root view must be a TextView, since it is cast directly. Each row shows
     * only the card's name.
     */
    private val adapter = object : BaseQuickAdapter<ExchangeCardInfo, BaseViewHolder>(R.layout.pop_item_item) {
        override fun convert(holder: BaseViewHolder, item: ExchangeCardInfo) {
            (holder.itemView as TextView).text = item.name
        }
    }

    companion object {
        /** The card paid out to a WeChat account through its QR code. */
        const val WECHAT_CARD_ID = 2

        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeCardListActivity::class.java))
        }
    }

    override fun initViewModel() {
        mViewModel = getViewModel(ExchangeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setAssetsViewModel(UserAssetsProvider.getViewModel())
        binding.recordList.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recordList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            SoundPlayer.play(2)
            val card = adapter.data[position]
            val screen = if (card.cardId == WECHAT_CARD_ID) ExchangeWeChatActivity::class.java else ExchangeDefaultActivity::class.java
            // The card travels under ExchangeBaseActivity.PARAM_INFO, the key that class reads
            // back with getSerializableExtra. A cardId of 2 picks the WeChat screen; any other
            // value, such as 5, picks the default screen.
            startActivity(Intent(this, screen).putExtra(ExchangeBaseActivity.PARAM_INFO, card))
        }
        // The head's left icon goes back too; its right icon opens the gift cards' records.
        listOf(binding.backButton, binding.head.iconLeft).forEach {
            it.setOnClickListener {
                SoundPlayer.play(2)
                finish()
            }
        }
        binding.head.iconRight.setOnClickListener {
            SoundPlayer.play(2)
            startActivity(Intent(this, ExchangeCardRecordActivity::class.java))
        }
        binding.loadingAnimation.setLoading(true)
        mViewModel.getIceGiftCardList()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.cardList.observe(this) {
            binding.loadingAnimation.setLoading(false)
            adapter.setList(it.list)
        }
        // An error event ends the loading state but leaves any list already shown unchanged.
        mViewModel.errorEvents.observe(this) {
            binding.loadingAnimation.setLoading(false)
        }
    }
}
