/*
 * Shows one list of a friend-invite history in a pull-to-refresh RecyclerView, and its position
 * argument chooses either the active or the inactive half. Refresh and load-more callbacks ask
 * InviteHistoryViewModel for a page, and the inviteListData observer takes the matching half of
 * the result, stamps a status on every row and then replaces or appends the adapter data. Each
 * half keeps its own page counter, which a refresh resets to 1 and each response advances from
 * nextPage. mViewModel is lateinit, so onFragmentAttached must run before the observers and
 * refresh callbacks use it.
 */
package com.torrolix.crazyworklife.ui.invite.fragment

import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.base.bean.invite.ActiveLog
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentFriendsRecordBinding
import com.torrolix.crazyworklife.ui.invite.adapter.FriendsAdapter
import com.torrolix.crazyworklife.ui.invite.viewmodel.InviteHistoryViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import unnamed.ViewBindingDelegate
import unnamed.finishRefreshOrLoad
import unnamed.setupRefresh
import unnamed.showEmptyState

class InviteFriendsRecordFragment : BaseFragment() {
    private val binding by ViewBindingDelegate(FragmentFriendsRecordBinding::class.java, this)
    private val adapter by lazy { FriendsAdapter(mutableListOf<ActiveLog>()) }
    // 0 lists active friends, any other value lists inactive ones
    private val position : Int? by lazy { arguments?.getInt("PARAM_POSITION")}
    /**
     * These are the next pages to request for each list and start at 1.
     */
    private var inactivePage =1
    private var activePage =1
    private lateinit var mViewModel :InviteHistoryViewModel

    override fun createContentView(): View {
        return binding.root
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // This calls the private setupRefresh below, which registers the refresh and load-more
            // callbacks.
            setupRefresh()
            recordList.apply {
                layoutManager = WrapContentLinearLayoutManager(requireContext())
                adapter = this@InviteFriendsRecordFragment.adapter

            }
        }
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(InviteHistoryViewModel::class.java)
    }

    override fun onFirstResume() {
        // The first load goes through the onRefresh callback, so it requests page 1 with load type
        // 0.
        binding.refreshLayout.autoRefresh()
    }
    override fun onViewReady() {
        binding.apply {
            mViewModel.inviteListData.observe(this@InviteFriendsRecordFragment) {
                when(position){
                    0 ->{
                        // The last-page flag for the active half decides whether the layout can
                        // still load more.
                        refreshLayout.finishRefreshOrLoad(it.loadType,it.activeLogsIsLast)
                        val list  = it.activeLogs
                        // An empty result shows the empty state even on load-more, and its retry
                        // action starts a full refresh.
                        if ( list.isNullOrEmpty() ){
                            adapter.showEmptyState(requireContext()){refreshLayout.autoRefresh()}
                        }else{
                            // The rows are rebuilt with status 0 so FriendsAdapter draws them as
                            // active.
                            val  rows = list.map {log-> ActiveLog(log.createTime,log.reward,log.uid,0)}
                            // The stored page feeds the next load-more; for example, a response
                            // with nextPage 2 makes load-more request page 2.
                            activePage = it.nextPage
                            // Load type 0 is a refresh and replaces the list, while any other
                            // value appends to it.
                            if (it.loadType ==0){
                                adapter.setList(rows)
                            }else{
                                adapter.addData(rows)
                            }
                        }
                    }
                    null ->{}
                    else ->{
                        refreshLayout.finishRefreshOrLoad(it.loadType,it.notActiveLogsIsLast)
                        val list  = it.notActiveLogs
                        if ( list.isNullOrEmpty() ){
                            adapter.showEmptyState(requireContext()){refreshLayout.autoRefresh()}
                        }else{
                            // Status 1 makes FriendsAdapter draw a gray dot and show the activity
                            // label.
                            val  rows = list.map {log-> ActiveLog(log.createTime,log.reward,log.uid,1)}
                            inactivePage = it.nextPage
                            if (it.loadType ==0){
                                adapter.setList(rows)
                            }else{
                                adapter.addData(rows)
                            }
                        }
                    }
                }
            }
            mViewModel.loadFailed.observe(this@InviteFriendsRecordFragment) {
                // On failure, false is passed as the last-page flag, and the empty state offers a
                // refresh to retry.
                refreshLayout.finishRefreshOrLoad(it.loadType, false)
                adapter.showEmptyState(requireContext()){refreshLayout.autoRefresh()}
            }
        }

    }

    companion object {
        fun newInstance(position: Int): InviteFriendsRecordFragment {
            val fragment = InviteFriendsRecordFragment()
            val args = Bundle()
            args.putInt("PARAM_POSITION", position)
            fragment.arguments = args
            return fragment
        }
    }

   // load type 0 refreshes, 1 loads more
   private fun setupRefresh() = binding.refreshLayout.setupRefresh(onRefresh = {
            when(position){
                0 ->{
                    // A refresh always asks for the first page of the active list and resets its
                    // counter to match.
                    activePage=1
                    mViewModel.loadInviteList(0,activePage)
                }
                null ->{}
                else ->{
                    inactivePage=1
                    mViewModel.loadInviteList(0,inactivePage)
                }
            }
        }, onLoadMore = {
       when(position){
           0 ->{
               // Load-more requests the page saved from the last response and leaves the counter
               // for the observer to advance.
               mViewModel.loadInviteList(1,activePage)
           }
           null ->{}
           else ->{
               mViewModel.loadInviteList(1,inactivePage)
           }
       }
        })
}
