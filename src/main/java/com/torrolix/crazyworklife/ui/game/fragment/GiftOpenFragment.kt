/*
 * Lists the user's unopened gift boxes in a pull-to-refresh RecyclerView fed by GiftViewModel. The
 * view model is fetched in onFragmentAttached, so it exists before onViewReady subscribes and
 * before the first resume starts an automatic refresh. Each refresh clears the rows and calls
 * reload(). The result comes back either on boxLiveData, which rebuilds the list from the served
 * ids, or on resetLiveData, which empties it. Tapping a row's open button does not open a box
 * here; it posts acquireBoxShow to EventCenter after a per-view debounce.
 */
package com.torrolix.crazyworklife.ui.game.fragment

import android.os.Bundle
import android.view.View
import android.widget.Checkable

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import com.torrolix.crazyworklife.base.bean.box.UserBoxInfo
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentGiftOpenBinding
import com.torrolix.crazyworklife.ui.game.adapter.GameGiftAdapter
import com.torrolix.crazyworklife.ui.game.viewmodel.GiftViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.decrypt
import unnamed.lastClickTime
import unnamed.hasInnerText
import unnamed.setupRefresh
import unnamed.showEmptyState
import unnamed.splitList

class GiftOpenFragment : BaseFragment() {

    private val binding: FragmentGiftOpenBinding by ViewBindingDelegate(FragmentGiftOpenBinding::class.java, this)

    /**
     * Set in onFragmentAttached; because it is lateinit, reading it earlier throws.
     */
    private lateinit var mViewModel: GiftViewModel

    companion object Factory {
        fun newInstance(): GiftOpenFragment {
            return GiftOpenFragment()
        }
    }

    /**
     * Initializer for the lazy adapter below: a single GameGiftAdapter with an empty list, created
     * on first access and then reused.
     */
    private class AdapterProvider : () -> GameGiftAdapter{
        override fun invoke(): GameGiftAdapter {
            return GameGiftAdapter(mutableListOf())
        }
    }
    private val adapter by lazy(AdapterProvider())

    override fun initView(savedInstanceState: Bundle?) {
        initRefresh()
        initRecycler()
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(GiftViewModel::class.java)
    }

    override fun onFirstResume() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onViewReady() {
        with(binding){
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed; each one first ends the refresh spinner.
            mViewModel.boxLiveData.observe(viewLifecycleOwner){
                refreshLayout.finishRefresh()
                showBoxes(it)
            }
            mViewModel.resetLiveData.observe(viewLifecycleOwner){
                refreshLayout.finishRefresh()
                // Reset empties the rows and shows the empty state, whose action calls the same
                // autoRefresh() as onFirstResume.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                adapter.showEmptyState(requireContext()){
                    refreshLayout.autoRefresh()
                }
            }
            // Refresh requests posted from elsewhere through EventCenter start the same reload
            // path as a pull.
            EventCenter.instance.refreshLiveData.observe(viewLifecycleOwner){
                refreshLayout.autoRefresh()
            }
        }
    }

    override fun createContentView(): SmartRefreshLayout {
        return binding.root
    }

    private fun initRefresh() = with(binding){
        refreshLayout.setupRefresh({
            adapter.data.clear()
            mViewModel.reload()
        }, null)
    }

    private fun initRecycler() = with(binding){
        recordList.layoutManager = WrapContentLinearLayoutManager(requireContext())
        recordList.adapter = adapter
        adapter.addChildClickViewIds(R.id.btnOpen)
        // Only btnOpen taps reach this listener, and a view accepts a new tap only after 1000 ms
        // have passed since its last accepted one.
        adapter.setOnItemChildClickListener(DebouncedChildClickListener(1000L,adapter))
    }

    private fun showBoxes(bean: UserBoxBean) {
        adapter.data.clear()
        // The ids are stored as served (encrypted); giftDotVisible receives whether the decoded ids
        // have any.
        AppConfig.isFirst = bean.isFirst
        AppConfig.treasureIds = bean.treasureIds
        // The decoded copy is used only here, to set the dot and to count rows.
        val treasureIds = bean.treasureIds.decrypt()
        EventCenter.instance.giftDotVisible.postValue(treasureIds.hasInnerText())
        if (treasureIds.hasInnerText()){
            val data = mutableListOf<UserBoxInfo>()
            // One row per id, all built from the same treasureType and isFirst; for example, three
            // ids give three identical rows.
            repeat(treasureIds.splitList().size){
                data.add(UserBoxInfo(bean.treasureType, bean.isFirst))
            }
            adapter.setList(data)
        }else{
            // The rows were cleared without a notify at the top of this method, so this call
            // removes the old rows from the screen before the empty state appears.
            adapter.notifyDataSetChanged()
            adapter.showEmptyState(requireContext()){
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    class DebouncedChildClickListener(
        private val interval: Long,
        private val adapter:BaseQuickAdapter<*,*>) : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            SoundPlayer.play(2)
            val currentTime = System.currentTimeMillis()
            // The timestamp is stored on the tapped view: accepted taps at 0 ms and 1200 ms, a tap
            // at 600 ms is dropped. If the stored adapter is Checkable, every tap passes. The
            // sound plays even for dropped taps, and the position is not used.
            if(currentTime - view.lastClickTime > interval || this.adapter is Checkable) {
                view.lastClickTime = currentTime
                EventCenter.instance.acquireBoxShow.postValue(Unit)
            }
        }
    }
}
