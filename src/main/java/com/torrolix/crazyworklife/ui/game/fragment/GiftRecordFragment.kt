/*
 * Pages through the opened-box records from GiftViewModel inside a SmartRefreshLayout. The first
 * load waits for onFirstResume. After that, refresh and load-more both go through loadRecords, and
 * one observer handles every answer using the loadType the answer carries back. nextPage is the
 * only paging state.
 */
package com.torrolix.crazyworklife.ui.game.fragment

import android.os.Bundle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentGiftRecordBinding
import com.torrolix.crazyworklife.ui.game.adapter.GiftRecordAdapter
import com.torrolix.crazyworklife.ui.game.viewmodel.GiftViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import unnamed.ViewBindingDelegate
import unnamed.setupRefresh
import unnamed.showEmptyState

/** The opened boxes, newest first: pull to reload, scroll to the end for the next page. */
class GiftRecordFragment : BaseFragment() {

    private val binding: FragmentGiftRecordBinding by ViewBindingDelegate(FragmentGiftRecordBinding::class.java, this)
    private val adapter by lazy { GiftRecordAdapter(mutableListOf()) }
    private lateinit var mViewModel: GiftViewModel
    private var nextPage = 1

    companion object Factory {
        /**
         * These match the loadType values echoed back in each answer, and that value decides
         * whether the list is replaced or extended.
         */
        private const val REFRESH = 0
        private const val LOAD_MORE = 1

        fun newInstance(): GiftRecordFragment {
            return GiftRecordFragment()
        }
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(GiftViewModel::class.java)
    }

    override fun createContentView(): SmartRefreshLayout = binding.root

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        recordList.layoutManager = WrapContentLinearLayoutManager(requireContext())
        recordList.adapter = adapter
        refreshLayout.setupRefresh({ mViewModel.loadRecords(1, REFRESH) }, { mViewModel.loadRecords(nextPage, LOAD_MORE) })
    }

    override fun onViewReady() {
        mViewModel.recordLiveData.observe(viewLifecycleOwner) {
            nextPage = it.nextPage
            if (it.loadType == REFRESH) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.list)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addData(it.list)
            }
            // Set after every answer, so load-more turns off on the last page and a later refresh
            // that returns a non-last page turns it back on.
            binding.refreshLayout.setEnableLoadMore(!it.isLast)
            // Runs after every answer and is given a retry that starts a new refresh.
            adapter.showEmptyState(requireContext()) { binding.refreshLayout.autoRefresh() }
        }
        // GiftViewModel passes errorEvents to the repository for loadRecords, so this ends
        // whichever indicator is running.
        mViewModel.errorEvents.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onFirstResume() {
        binding.refreshLayout.autoRefresh()
    }
}
