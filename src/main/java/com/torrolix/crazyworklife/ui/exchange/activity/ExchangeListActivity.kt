/*
 * Shows a pull-to-refresh list of exchangeable goods and lets the user redeem them with gold. A
 * refresh calls ExchangeViewModel.loadExchangeList, and the observers fill the adapter and stop
 * the refresh spinner. Tapping a row's progressBtn checks the gold balance first. Type 1 goods go
 * through VerifyDialog and then mViewModel.buy, which puts that row into a loading state until
 * buyResult or buyError resets it by position. Other types open ExchangeActivity. mViewModel is
 * shared by the observers and the click handlers, so it must be assigned before either runs.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.databinding.ActivityExchangeListBinding
import com.torrolix.crazyworklife.ui.dialog.ExchangeCardListTipsDialog
import com.torrolix.crazyworklife.ui.dialog.ExchangeCardListTipsDialog.Companion.show
import com.torrolix.crazyworklife.ui.exchange.adapter.ExchangeAdapter
import com.torrolix.crazyworklife.ui.exchange.dialog.VerifyDialog
import com.torrolix.crazyworklife.ui.exchange.dialog.VerifyDialog.Companion.show
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager

import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.EventCenter
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime
import unnamed.setLoading
import unnamed.setupRefresh

class ExchangeListActivity : BaseVerticalActivity() {

    private val binding by ViewBindingDelegate(ActivityExchangeListBinding::class.java, this)
    private val adapter by lazy {
        ExchangeAdapter()
    }
    /**
     * Assigned in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: ExchangeViewModel
    /**
     * Comes from the launch extra and is cleared once a type 2 item has been auto-opened.
     */
    private var paramState = false

    companion object {
        private const val PARAM_STATE = "PARAM_STATE"

        /**
         * NEW_TASK lets a non-activity Context start this screen; CLEAR_TOP removes activities
         * stacked above an existing instance in the task.
         */
        fun start(context: Context, state: Boolean) {
            val intent = Intent(context, ExchangeListActivity::class.java)
            intent.putExtra(PARAM_STATE, state)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        mViewModel = getViewModel(ExchangeViewModel::class.java)
    }

    override fun onCreateData(savedInstanceState: Bundle?) {
        // Falls back to false when the activity has no intent or the extra is absent.
        paramState = intent?.getBooleanExtra(PARAM_STATE, false) ?: false
        initRecyclerView()
        bindClickListeners()
        refreshData()
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.exchangeData.observe(this, Observer {
            // Stops the spinner in both the success and the error observer, so a failed load does
            // not leave it running.
            binding.refreshLayout.finishRefresh()
            adapter.setList(it.list)
            // When started with state true, the first load opens ExchangeActivity for its first
            // type 2 item, then clears the flag so later items and reloads don't reopen it. If no
            // type 2 item is present, the flag stays set and a later refresh can still trigger this.
            if (paramState) {
                it.list.forEach { goodsItem ->
                    if (paramState && goodsItem.type == 2) {
                        ExchangeActivity.start(this, goodsItem)
                        paramState = false
                    }
                }
            }
        })
        mViewModel.exchangeDataError.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
        })
        mViewModel.buyResult.observe(this, Observer {
            // Restores the row that updateItemStateView(true, position) put into loading before
            // the buy call.
            updateItemStateView(false, it.position)
            UserDataUpdater.setGold(it.gold)
            // A diamond value of -1 leaves the stored diamond count unchanged; any other value
            // replaces it.
            if (it.diamond != -1) {
                UserDataUpdater.setDiamonds(it.diamond)
            }
            val intent = Intent(this, ExchangeRecordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        })
        mViewModel.buyError.observe(this, Observer {
            updateItemStateView(false, it.position)
        })
        // The record screen can also be opened by an app-wide event, not only by a purchase or a
        // header tap.
        EventCenter.instance.openExchangeRecord.observe(this, Observer {
            val intent = Intent(this, ExchangeRecordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        })
    }

    private fun refreshData() {
        // initRecyclerView registers the refresh handler, so onCreateData calls it before this
        // method.
        binding.refreshLayout.autoRefresh()
    }

    private fun bindClickListeners() {
        // The empty-state icon closes the screen.
        binding.emptyIcon.setOnClickListener {
            SoundPlayer.play(2)
            finish()
        }
        binding.headerLayout.setOnClickListener {
            SoundPlayer.play(2)
            val intent = Intent(this, ExchangeRecordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // The gift cards, past their tips.
        binding.filterButton.setOnClickListener {
            SoundPlayer.play(2)
            ExchangeCardListTipsDialog.newInstance().apply {
                setConfirmListener { ExchangeCardListActivity.start(this@ExchangeListActivity) }
            }.show(supportFragmentManager)
        }
    }

    private fun initRecyclerView() {
        binding.listView.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = adapter
        adapter.addChildClickViewIds(R.id.progressBtn)
        adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
            SoundPlayer.play(2)
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks on the same view within 1000 ms
            if (currentTimeMillis - view.lastClickTime > 1000L || clickedAdapter is Checkable) {
                // Example: after a tap at 5000 ms, a second tap at 5800 ms is ignored (800 ≤
                // 1000), and a tap at 6100 ms passes.
                view.lastClickTime = currentTimeMillis
                val data = adapter.data[position]
                // Equality is enough: with gold 100 and price 100 the exchange proceeds.
                if (AppConfig.gold >= data.price) {
                    if (data.type == 1) {
                        // Type 1 needs confirmation in a dialog that shows data.num, and the row
                        // enters loading only after the user confirms. Every other type opens
                        // ExchangeActivity directly.
                        val dialog = VerifyDialog.newInstance(data.num).apply {
                            setListener {
                                updateItemStateView(true, position)
                                mViewModel.buy(data.id, position)
                            }
                        }
                        dialog.show(supportFragmentManager)
                    } else {
                        ExchangeActivity.start(this, data)
                    }
                } else {
                    ToastUtils.show(getString(R.string.gold_no))
                }
            }
        }
        binding.refreshLayout.setupRefresh(
            onRefresh = {
                mViewModel.loadExchangeList()
            }
        )
    }

    /**
     * Finds the row's child views by adapter position. A lookup that returns null, such as for a
     * row that is not bound, is skipped. With loading true, the Lottie view is set to loading, the
     * button is disabled, and the text and icon are hidden. With false, these are reversed.
     */
    private fun updateItemStateView(loading: Boolean, position: Int) {
        binding.run {
            (adapter.getViewByPosition(position, R.id.lottieView) as? LottieAnimationView)?.setLoading(loading)
            adapter.getViewByPosition(position, R.id.progressBtn)?.isEnabled = !loading
            adapter.getViewByPosition(position, R.id.text)?.visibility = if (loading) View.GONE else View.VISIBLE
            adapter.getViewByPosition(position, R.id.icon)?.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }
}
