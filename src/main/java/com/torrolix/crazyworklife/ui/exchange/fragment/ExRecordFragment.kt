/*
 * Shows one tab's list of exchange records, paged through a pull-to-refresh layout. The position
 * argument picks the record type, 1, 2 or 3. A refresh resets that type's page to 1 and asks the
 * activity-shared ExchangeViewModel for records, and the observer in onViewReady fills the adapter
 * and stores the next page. mViewModel is lateinit, so onFragmentAttached must set it before the
 * refresh callbacks or onViewReady use it. Each onResume starts an auto refresh, so the list
 * reloads whenever the tab returns.
 */
package com.torrolix.crazyworklife.ui.exchange.fragment

import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentExchangeRecordBinding
import com.torrolix.crazyworklife.ui.exchange.adapter.ExchangeCardRecordAdapter
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import unnamed.ViewBindingDelegate
import unnamed.finishRefreshOrLoad
import unnamed.setupRefresh
import unnamed.showEmptyState

class ExRecordFragment : BaseFragment() {

    private val binding: FragmentExchangeRecordBinding by
        ViewBindingDelegate(FragmentExchangeRecordBinding::class.java, this)

    private lateinit var mViewModel: ExchangeViewModel
    private val adapter: ExchangeCardRecordAdapter by lazy { ExchangeCardRecordAdapter(ArrayList()) }

    /**
     * Read once, lazily. If the key is absent, getInt gives 0, which matches no branch, so no
     * request is sent and the type check drops every answer.
     */
    private val positionArgument: Int? by lazy { arguments?.getInt("PARAM_POSITION") }

    /**
     * These are the next pages to request per type. An instance only uses the one matching its
     * position, set from nextPage after a non-empty answer.
     */
    private var pageOfType1 = 1
    private var pageOfType2 = 1
    private var pageOfType3 = 1

    companion object Factory {
        /**
         * The position becomes the record type this instance loads and accepts, so it should be 1,
         * 2 or 3.
         */
        fun newInstance(position: Int): ExRecordFragment {
            return ExRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt("PARAM_POSITION", position)
                }
            }
        }

    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recordList.let {
            it.layoutManager = WrapContentLinearLayoutManager(requireContext())
            it.adapter = adapter
        }

        // load type 0 = refresh, 1 = load more
        binding.refreshLayout.let {
            // The first lambda refreshes from page 1 with load type 0. The second loads more from
            // the stored page with load type 1.
            it.setupRefresh(
                {
                    when (positionArgument) {
                        1 -> {
                            pageOfType1 = 1
                            mViewModel.loadRecords(pageOfType1, 0, 1)
                        }

                        2 -> {
                            pageOfType2 = 1
                            mViewModel.loadRecords(pageOfType2, 0, 2)
                        }

                        3 -> {
                            pageOfType3 = 1
                            mViewModel.loadRecords(pageOfType3, 0, 3)
                        }
                    }
                },
                {
                    when (positionArgument) {
                        1 -> {
                            mViewModel.loadRecords(pageOfType1, 1, 1)
                        }

                        2 -> {
                            mViewModel.loadRecords(pageOfType2, 1, 2)
                        }

                        3 -> {
                            mViewModel.loadRecords(pageOfType3, 1, 3)
                        }
                    }
                },
            )
        }
        binding.refreshLayout.setEnableLoadMore(false)

    }

    override fun onFragmentAttached() {
        mViewModel = getActivityViewModel(ExchangeViewModel::class.java)

    }

    override fun onViewReady() {
        mViewModel.recordLiveData().observe(this) {
            // The tabs share the activity's view model: each takes only the answers of its type.
            if (it.type != positionArgument) return@observe
            // This runs before the data check, so an empty answer still ends the refresh or
            // load-more indicator.
            binding.refreshLayout.finishRefreshOrLoad(it.loadType, it.isLast)
            if (!it.log.isNullOrEmpty()) {
                when (it.type) {
                    1 -> {
                        // For example, a refresh answer with nextPage 2 stores 2, so the next load
                        // more asks for page 2.
                        pageOfType1 = it.nextPage
                        // A refresh replaces the adapter's list, and a load more appends to it.
                        if (it.loadType == 0) {
                            adapter.setList(it.log)
                        } else {
                            adapter.addData(it.log)
                        }
                    }

                    2 -> {
                        pageOfType2 = it.nextPage

                        if (it.loadType == 0) {
                            adapter.setList(it.log)
                        } else {
                            adapter.addData(it.log)
                        }
                    }

                    3 -> {
                        pageOfType3 = it.nextPage

                        if (it.loadType == 0) {
                            adapter.setList(it.log)
                        } else {
                            adapter.addData(it.log)
                        }
                    }
                }
            } else if (it.loadType == 0) {
                // A null or empty log on a refresh clears the list and shows the empty state, whose
                // retry calls refresh(); an empty next page keeps the records shown.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                adapter.showEmptyState(requireContext()) { refresh() }
            }


        }

        // Errors have no type check, so an error from any tab's request ends this tab's indicator
        // and shows its empty state, whose retry starts an auto refresh.
        mViewModel.errorLiveData().observe(this) {
            binding.refreshLayout.finishRefreshOrLoad(it.loadType, false)
            adapter.showEmptyState(requireContext()) { binding.refreshLayout.autoRefresh() }
        }
    }


    override fun onResume() {
        super.onResume()
        // This also runs on first display, which is what loads the list initially.
        refresh()
    }

    private fun refresh() {
        binding.refreshLayout.autoRefresh()
    }
}
