/*
 * Shows the gold-store purchase log, with pull-to-refresh and load-more paging through
 * ExchangeViewModel. Both handlers request a page, and one observer applies every answer,
 * replacing or extending the list according to refreshType. nextPage is the only paging state.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.os.Bundle
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.databinding.ActivityExchangeRecordBinding
import com.torrolix.crazyworklife.ui.exchange.adapter.GoldStoreLogAdapter
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import unnamed.ActivityBindingDelegate
import unnamed.SoundPlayer
import unnamed.finishRefreshOrLoad
import unnamed.setupRefresh
import unnamed.showEmptyState

/**
 * The gold-store records, page by page. statusIcon closes it, as the same view does on the
 * exchange list.
 */
class ExchangeRecordActivity : BaseVerticalActivity() {

    private val binding by ActivityBindingDelegate(ActivityExchangeRecordBinding::class.java, this)
    private val adapter by lazy { GoldStoreLogAdapter() }
    private lateinit var mViewModel: ExchangeViewModel
    private var nextPage = 1

    override fun initViewModel() {
        mViewModel = getViewModel(ExchangeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.statusIcon.setOnClickListener {
            SoundPlayer.play(2)
            finish()
        }
        binding.listView.layoutManager = WrapContentLinearLayoutManager(this)
        binding.listView.adapter = adapter
        // The refresh handler always asks for page 1 with refreshType 0; the load-more handler
        // asks for nextPage with refreshType 1.
        binding.refreshLayout.setupRefresh(
            { mViewModel.loadGoldStoreLog(1, 0) },
            { mViewModel.loadGoldStoreLog(nextPage, 1) }
        )
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        mViewModel.goldStoreLog.observe(this) {
            binding.refreshLayout.finishRefreshOrLoad(it.refreshType, it.isLast)
            // nextPage is taken from the answer rather than counted here, so the server decides
            // where the next load starts.
            nextPage = it.nextPage
            if (it.refreshType == 0) adapter.setList(it.list) else adapter.addData(it.list)
            if (adapter.data.isEmpty()) adapter.showEmptyState(this) { binding.refreshLayout.autoRefresh() }
        }
        mViewModel.goldStoreLogError.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Both are finished because the error does not say which kind of load failed.
            binding.refreshLayout.finishLoadMore()
        }
    }
}
