/*
 * Store screen that lists three welfare rows (prop, gold, diamond) and lets the user claim each
 * through an ad dialog. The first load comes from the refresh control, and welfareLiveData either
 * fills the list whole or patches one row by type. A tap, throttled per view, opens the ad dialog,
 * whose callback marks the row busy and calls claimReward. The result comes back as
 * rewardLiveData, which pays out, starts a row countdown and reloads that type, or as
 * statusLiveData, whose error dialog retries when cancelled. The adapter position is the key
 * shared by these results, the countdown manager and updateItemState, and an empty list stops
 * updates from updateItemState and the countdown callbacks.
 */
package com.torrolix.crazyworklife.ui.store.activity

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.databinding.ActivityStoreBinding
import com.torrolix.crazyworklife.ui.dialog.NetworkErrorDialog
import com.torrolix.crazyworklife.ui.store.adapter.StoreAdapter
import com.torrolix.crazyworklife.ui.store.viewmodel.StoreViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import com.torrolix.crazyworklife.widget.countdowntime.LifeCountdownTimer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdDialogHelper
import unnamed.AppConfig
import unnamed.ItemCountdownManager
import unnamed.SoundPlayer
import unnamed.ThemeConfig
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime
import unnamed.setLoading
import unnamed.setupRefresh

class StoreActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityStoreBinding::class.java, this)
    /**
     * Starts empty; rows appear only once the first welfare result arrives.
     */
    private val adapter by lazy { StoreAdapter(mutableListOf()) }
    /**
     * Assigned in initViewModel, and every observer, tap and refresh below needs that to have run
     * first.
     */
    private lateinit var mViewModel: StoreViewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.root.background = ContextCompat.getDrawable(this, ThemeConfig.getThemeRes())
        startRefresh()
        initBackButton()
        initRecyclerView()
        initRefresh()
        initAdapterCallbacks()
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)     // 自动给根布局设置 paddingTop=状态栏高度
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) // 隐藏底部导航栏
            .autoDarkModeEnable(false)   // 关闭自动切换状态栏字体颜色
            .statusBarColor(ThemeConfig.getThemeRes())
            .init()
    }

    override fun initViewModel() {
        mViewModel = createViewModel(StoreViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        mViewModel.welfareLiveData.observe(this) { data ->
            binding.refresh.finishRefresh()
            // A list emptied by an error message is rebuilt whole, whatever type was reloaded.
            when (if (adapter.data.isEmpty()) -1 else data.welfareType) {
                // The row index follows the rebuild order below: type 14 patches row 0 (prop), 12
                // patches row 1 (gold) and 13 patches row 2 (diamond).
                14 -> {
                    adapter.setData(0, data.prop)
                }
                12 -> {
                    adapter.setData(1, data.gold)
                }
                13 -> {
                    adapter.setData(2, data.diamond)
                }
                else -> {
                    // Any other type, or an emptied list, rebuilds the whole list in the same prop,
                    // gold, diamond order, so the indexes used above stay valid.
                    adapter.data.clear()
                    adapter.addData(data.prop)
                    adapter.addData(data.gold)
                    adapter.addData(data.diamond)
                }
            }
        }

        mViewModel.rewardLiveData.observe(this) { reward ->
            updateItemState(reward.position, false)
            // mType picks the payout: 12 is gold, 13 is diamonds, and any other value counts as
            // one prop ticket.
            when (reward.mType) {
                12 -> {
                    UserDataUpdater.setGold(reward.goldNum)
                    // A list emptied by an error message has no row to read the amount from.
                    adapter.data.getOrNull(reward.position)?.let { item ->
                        ToastUtils.show(this,
                            getString(R.string.store_welfare_toast_random).format(item.rewardNum),
                            7
                        )
                    }
                }
                13 -> {
                    UserDataUpdater.setDiamonds(reward.diamondNum)
                    // A list emptied by an error message has no row to read the amount from.
                    adapter.data.getOrNull(reward.position)?.let { item ->
                        ToastUtils.show(this,
                            getString(R.string.store_welfare_toast_random).format(item.rewardNum),
                            8
                        )
                    }
                }
                else -> {
                    // The new prop count is the stored value plus one. The toast always shows 1.
                    AppConfig.setTicketCount(AppConfig.getTicketCount() + 1)
                    ToastUtils.show(this,
                        getString(R.string.store_welfare_toast_random).format(1),
                        1)
                }
            }
            SoundPlayer.play(11)
            // The countdown is bound to the process lifecycle rather than this activity, and its
            // ticks reach the row through the callbacks set in initAdapterCallbacks.
            ItemCountdownManager.getInstance()
                .startCountdown(LifeCountdownTimer(ProcessLifecycleOwner.get(), 200), reward.position)
            // Reloading with the claimed type makes the welfare observer replace only that row
            // instead of rebuilding the list.
            mViewModel.loadWelfare(reward.mType)
        }

        mViewModel.statusLiveData.observe(this) { failure ->
            updateItemState(failure.position, false)
            val dialog = NetworkErrorDialog.newInstance(failure.code, failure.message)
            // Cancelling the error dialog is the retry path: the row shows its loading state again
            // and the same claim is sent with the failed request's type, index and position.
            dialog.setOnCancelListener {
                updateItemState(failure.position, true)
                mViewModel.claimReward(failure.type, failure.index, failure.position)
            }
            NetworkErrorDialog.show(dialog, supportFragmentManager)
        }

        mViewModel.messageLiveData.observe(this) {
            binding.refresh.finishRefresh()
            // The empty list is the signal the other callbacks check: updateItemState and
            // countdown ticks stop, and the next welfare result rebuilds all rows.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        binding.storeListView.apply {
            layoutManager = WrapContentLinearLayoutManager(this@StoreActivity, RecyclerView.VERTICAL, false)
            adapter = this@StoreActivity.adapter
        }

        // 添加按钮点击事件监听
        adapter.addChildClickViewIds(R.id.clickBtnAd)
        val itemAdapter: BaseQuickAdapter<*, *> = adapter
        itemAdapter.setOnItemChildClickListener { _, view, position -> // 防止多次点击
            SoundPlayer.play(2)
            // A second tap on the same view within 1000 ms is ignored: taps at 5000 and 5600 ms
            // give 600, so the second is dropped, while one at 6100 ms gives 1100 and goes
            // through; the time is stored on the view itself.
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = view.lastClickTime
            if (currentClickTime - lastClickTime > 1000 || itemAdapter is Checkable) {
                view.lastClickTime = currentClickTime
                // The type and count come from the tapped row, but nothing is claimed until the ad
                // dialog's callback runs.
                runAdAction(adapter.data[position].type, adapter.data[position].currentNum, position)
            }
        }
    }

    private fun initAdapterCallbacks() {
        ItemCountdownManager.getInstance().apply {
            // On each tick both buttons of the row are disabled and its title is replaced by the
            // seconds left.
            setCountdownCallback { secondsUntilFinished, position ->
                if (adapter.data.isEmpty()) return@setCountdownCallback
                adapter.getViewByPosition(position, R.id.clickBtn)?.isEnabled = false
                adapter.getViewByPosition(position, R.id.clickBtnAd)?.isEnabled = false
                (adapter.getViewByPosition(position, R.id.title) as? TextView)?.text = "  ${secondsUntilFinished}s"
            }
            setRefreshCallback { position ->
                if (adapter.data.isEmpty()) return@setRefreshCallback
                // Rebinding the row when the countdown ends redraws its normal state from the
                // data, replacing the seconds text.
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the view model and its pending claim for the new screen.
        if (!isChangingConfigurations) viewModelStore.clear()
    }
    private fun initBackButton() {
        binding.storeTopImage.setOnClickListener {
            SoundPlayer.play(2)
            finish()
        }
    }

    private fun initRefresh() {
        // A pull calls loadWelfare with no type, and its result goes through the welfare observer
        // like any other load.
        binding.refresh.setupRefresh(onRefresh = {
            mViewModel.loadWelfare()
        })
    }

    /**
     * isRunning true turns on the row's loading animation, hides the button and title, and
     * disables the ad button; false reverses this, enabling the views only when the row's disable
     * flag is unset. A view that cannot be found is skipped.
     */
    private fun updateItemState(position: Int, isRunning: Boolean) {
        // 防止列表数据为空
        if (adapter.data.isEmpty()) return
        (adapter.getViewByPosition(position, R.id.loadingAd) as? LottieAnimationView)?.setLoading(isRunning)
        adapter.getViewByPosition(position, R.id.clickBtn)?.visibility = if (!isRunning) View.VISIBLE else View.GONE
        adapter.getViewByPosition(position, R.id.title)?.visibility = if (isRunning) View.GONE else View.VISIBLE
        if (isRunning) {
            adapter.getViewByPosition(position, R.id.clickBtnAd)?.isEnabled = !isRunning
        } else {
            val isAvailable = !adapter.data[position].disable
            adapter.getViewByPosition(position, R.id.clickBtnAd)?.isEnabled = isAvailable
            adapter.getViewByPosition(position, R.id.clickBtn)?.isEnabled = isAvailable
            adapter.getViewByPosition(position, R.id.title)?.isEnabled = isAvailable
        }
    }

    private fun startRefresh() {
        // The first load therefore goes through the same onRefresh handler as a user pull.
        binding.refresh.autoRefresh()
    }

    private fun runAdAction(type: Int, currentNum: Int, position: Int) {
        // The row stays busy until the reward or failure observer calls updateItemState with false
        // for the same position.
        AdDialogHelper.showAdDialog(this) {
            updateItemState(position, true)
            mViewModel.claimReward(type, currentNum, position)
        }
    }
}
