/*
 * Lets the user redeem an ExchangeInfo item for gold once their account is bound through a Tapx
 * auth flow. start puts the item into the intent, and initialize shows its price, count and icon,
 * works out which controls are enabled, and wires the clicks. Binding launches an auth intent and
 * takes a token from the activity result. The token goes to the view model, and on success the
 * bound flag and name are saved in AppConfig and the UI is recomputed. Redeeming calls
 * goldStoreBuy with the item id, and on success saves the new gold, posts a refresh event and
 * closes the screen.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeInfo
import com.torrolix.crazyworklife.databinding.ActivityExchangeBinding
import com.torrolix.crazyworklife.ui.dialog.PhotoViewDialog
import com.torrolix.crazyworklife.ui.dialog.PhotoViewDialog.Companion.show
import com.torrolix.crazyworklife.ui.exchange.viewmodel.ExchangeViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityBindingDelegate
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.SoundPlayer
import unnamed.TapxAuthCallback
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.createTapxAuthIntent
import unnamed.handleTapxAuthResult
import unnamed.openInMarket
import unnamed.setLoading

class ExchangeActivity : BaseVerticalActivity() {

    companion object {

        fun start(context: Context, bean: ExchangeInfo) {
            val intent = Intent(context, ExchangeActivity::class.java)
            intent.putExtra("PARAM_INFO", bean)
            // NEW_TASK lets callers pass a non-activity context. CLEAR_TOP closes activities above
            // an existing ExchangeActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private val binding by ActivityBindingDelegate(ActivityExchangeBinding::class.java, this)

    private lateinit var mViewModel: ExchangeViewModel

    /**
     * Stays 0 when no item was passed, so the gold check would pass for any balance that is not
     * negative.
     */
    private var requiredPrice = 0

    /**
     * Null when the extra is missing. bindExchangeInfo and the redeem click then do nothing, and
     * the redeem button stays disabled.
     */
    private val exchangeInfo by lazy {
        intent.getParcelableExtra<ExchangeInfo>("PARAM_INFO")
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Cancel and error only show a toast, and only a token triggers
     * the bind request.
     */
    private val bindGameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleTapxAuthResult(
                result.resultCode,
                result.data,
                object : TapxAuthCallback {
                    override fun onCancel() {
                        ToastUtils.show(getString(R.string.exchange_bind_cancel))
                    }

                    override fun onError(code: Int) {
                        ToastUtils.show(getString(R.string.bind_tapx_game_download))
                    }

                    override fun onSuccess(token: String) {
                        // The spinner is cleared by either the bindTapxGameResult or the
                        // bindTapxGameError observer.
                        showBindLoading(true)
                        mViewModel.bindTapxGame(token)
                    }
                }
            )
        }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.Neutral30)
            .init()
    }

    override fun initViewModel() {
        mViewModel = createViewModel(ExchangeViewModel::class.java)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        bindExchangeInfo()
        bindClickListeners()
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the close transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * 初始化事件
     */
    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.bindTapxGameResult().observe(this) {
            showBindLoading(false)
            AppConfig.bindTapxGame = true // 是否绑定 已绑定
            // A null name is stored as an empty string.
            AppConfig.tapxGameUserName = it.tapxGameUserName ?: "" // 绑定的昵称

            // Runs after both AppConfig fields are written, because updateBindState reads them.
            updateBindState()
        }
        mViewModel.bindTapxGameError().observe(this) {
            showBindLoading(false) //登录/绑定Api错误处理
        }
        mViewModel.goldStoreBuyResult().observe(this) {
            showExchangeLoading(false)
            // Gold is saved and the refresh event posted before finish, so other observers see the
            // new balance.
            UserDataUpdater.setGold(it.gold) // 更新金币
            EventCenter.instance.goldRefreshEvent.postValue(Unit)
            finish()
        }
        mViewModel.goldStoreBuyError().observe(this) {
            showExchangeLoading(false) //兑换Api错误处理
        }
    }

    /**
     * 初始化页面事件
     */
    private fun bindClickListeners() {
        binding.imageFilterLeft.setOnClickListener {
            SoundPlayer.play(2)
            finish()
        }

        binding.imageFilterThird.setOnClickListener {
            SoundPlayer.play(2)
            openInMarket("com.tapxgame.gamelauncher")
        }

        binding.frameFirst.setOnClickListener {
            SoundPlayer.play(2)
            // If building or launching the auth intent throws, for example because no app handles
            // it, the user gets the download toast instead of a crash.
            runCatching { bindGameLauncher.launch(createTapxAuthIntent()) }.onFailure {
                ToastUtils.show(getString(R.string.bind_tapx_game_download))
            }
        }
        //  查看绑定步骤
        binding.frameSecond.setOnClickListener {
            SoundPlayer.play(2)
            PhotoViewDialog.newInstance(1).show(supportFragmentManager)
        }

        binding.imageFilterFourth.setOnClickListener {
            SoundPlayer.play(2)
            PhotoViewDialog.newInstance(2).show(supportFragmentManager)
        }
        binding.frameThird.setOnClickListener {
            SoundPlayer.play(2)
            // 立即兑换
            exchangeInfo?.apply {
                showExchangeLoading(true)
                mViewModel.goldStoreBuy(id)
            }
        }
    }

    //  获取当前绑定状态
    private fun updateBindState() {
        val isBind = AppConfig.bindTapxGame
        // Example: when unbound on API 29 with no launch intent for the launcher package, this is
        // false and constraintFirst is disabled. On API 30 and above it is true even while
        // unbound.
        val isBindAllowed = isBind || 
            Build.VERSION.SDK_INT > 29 || 
            packageManager.getLaunchIntentForPackage("com.tapxgame.gamelauncher") != null
        
        // The redeem button needs a bound account and AppConfig.gold at least requiredPrice, for
        // example price 500 with 480 gold keeps it disabled. Gold is read only when this method
        // runs.
        binding.apply {
            // 基础状态设置
            constraintFirst.isEnabled = isBindAllowed 
            textViewSixth.isEnabled = isBind
            // The label and its enabled state both follow isBind.
            textViewSixth.text = getString(if (isBind) R.string.tapx_account_setting else R.string.tapx_account_logout)
            constraintSecond.isEnabled = isBind
           
            // 切换按钮显示/隐藏
            linearLayout.visibility = if (isBind) View.VISIBLE else View.GONE
            frameFirst.visibility = if (isBind) View.GONE else View.VISIBLE
            textViewNinth.text = AppConfig.tapxGameUserName
            // 更新兑换按钮状态
            frameThird.isEnabled = isBindAllowed 
                    && isBind 
                    && AppConfig.gold >= requiredPrice
        }
    }

    private fun bindExchangeInfo() {
        // Disabled first because updateBindState runs only when an item exists, so a missing item
        // leaves the button off.
        binding.frameThird.isEnabled = false
        exchangeInfo?.apply {
            requiredPrice = price
            // Shown as a deduction, for example a price of 500 reads "-500".
            binding.textViewThird.text = StringBuilder().append("-").append(price)
            binding.textViewFourth.text = num.toString()
            // Type 1 gets the phone icon and every other type gets the card icon.
            binding.imageViewFirst.setImageResource(if (type == 1) R.drawable.ic_phone else R.drawable.ic_card)
            updateBindState()
        }
    }

    // 处理绑定 进度条 和 文字 显隐状态
    private fun showBindLoading(status: Boolean) {
        binding.lottieFirst.setLoading(status)
        // Disabling the frame blocks a second auth launch while a bind request is in flight.
        binding.frameFirst.isEnabled = !status

        binding.textViewSecond.visibility = if (status) View.GONE else View.VISIBLE
    }

    // 处理兑换 进度条 和 文字 显隐
    private fun showExchangeLoading(status: Boolean) {
        binding.lottieSecond.setLoading(status)
        // Disabling the redeem button while loading prevents duplicate purchase requests from
        // repeated taps.
        binding.frameThird.isEnabled = !status

        binding.textViewFifth.visibility = if (status) View.GONE else View.VISIBLE
    }
}
