/*
 * Runs the main game screen. Taps, automatic income and props feed money into the progress bar,
 * the globe view, the stored user data and the skill list. A MainViewModel supplies server
 * results, and the observers in observeViewModel turn them into dialogs, counters and box-opening
 * steps. onCreateInit runs the environment checks first, and it sets up listeners, the skill list,
 * the SDK and the banner only when no check trips. GameManager is paused by a progress popup, an
 * acquire or onPause, and resumed by onResume, by the acquire dialog's dismissal or by the role
 * state listener. Delayed coroutines run in a private Main scope that onDestroy cancels.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.base.bean.luckydraw.DrawDotInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawInfo
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.dialog.AcquireGiftDialog
import com.torrolix.crazyworklife.ui.dialog.GlAdDialog
import com.torrolix.crazyworklife.ui.dialog.HintDialog
import com.torrolix.crazyworklife.ui.dialog.NetworkErrorDialog
import com.torrolix.crazyworklife.ui.dialog.UpdateDialog
import com.torrolix.crazyworklife.ui.dialog.UpgradeDialogFragment
import com.torrolix.crazyworklife.ui.dialog.VirtualErrorDialog
import com.torrolix.crazyworklife.ui.game.fragment.GameGiftDialog
import com.torrolix.crazyworklife.ui.luckydraw.fragment.LuckyDrawFragment
import com.torrolix.crazyworklife.ui.main.adapter.SkillAdapter
import com.torrolix.crazyworklife.ui.main.viewmodel.MainViewModel
import com.torrolix.crazyworklife.utils.XposedDetector
import com.torrolix.crazyworklife.widget.WrapContentLinearLayoutManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityBindingDelegate
import unnamed.BannerAdLoader
import unnamed.AppConfig
import unnamed.BigDecimalHelper
import unnamed.DeviceChecker
import unnamed.EnvironmentChecker
import unnamed.GameManager
import unnamed.Logger
import unnamed.LevelUpDialog
import unnamed.PlatformChecker
import unnamed.SdkManager
import unnamed.SessionGuard
import unnamed.EventCenter
import unnamed.RewardKind
import unnamed.SignRewardDialog
import unnamed.SoundPlayer
import unnamed.ThemeConfig
import unnamed.TreasureIdUtils
import unnamed.UserAssetsProvider
import unnamed.UserDataUpdater
import unnamed.ViewVisibility
import unnamed.isFragmentAdded
import unnamed.setOnItemChildSingleClickListener
import unnamed.setOnSingleClickListener
import unnamed.setupRefresh
import kotlin.properties.Delegates

class MainActivity : BaseActivity() {

    /**
     * The layout binding is created by the delegate from activity_main and is used by every UI
     * method below.
     */
    private val binding by ActivityBindingDelegate<ActivityMainBinding>(this, R.layout.activity_main)
    /**
     * Set in initViewModel; the companion's viewModelOf checks isInitialized before handing it
     * out.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Holds the pending coin-speed reset, so that each new tap can cancel the previous one before
     * starting its own.
     */
    private var resetSpeedJob: Job? = null
    /**
     * Created on first use, whether that comes from initSkillList, refreshSkillItems or an
     * observer.
     */
    private val skillAdapter by lazy(SkillAdapterFactory)

    /**
     * SupervisorJob keeps one failed child from canceling the others. The Main dispatcher lets the
     * children touch views. onDestroy cancels the whole scope.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // A second back press shortly after the first one leaves the screen
    private var clickBackTime: Long by Delegates.observable(0L) { _, oldValue, newValue ->
        if (newValue - oldValue < 2000L) {
            finish()
        }
    }

    /**
     * Looked up by tag on every read, so it is null whenever no dialog with that tag exists or the
     * fragment has another type.
     */
    private val acquireDialog: AcquireGiftDialog?
        get() = supportFragmentManager.findFragmentByTag("AcquireBoxDialog") as? AcquireGiftDialog

    /**
     * Also called again by the themeRefresh observer, so that the status bar picks up the new
     * theme colour.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .autoDarkModeEnable(false)
            .statusBarColor(ThemeConfig.getThemeRes())
            .init()
    }

    /**
     * Plays the tap sounds and books the money through updateMoney. silent only skips the floating
     * number on the counter, and every shown call leaves it false.
     */
    private fun addTapIncome(money: String, silent: Boolean = false) {
        SoundPlayer.play(4)
        updateMoney(money)
        GameManager.getInstance().playSound(3)
        if (!silent) {
            binding.clickCounter.appendNumber(money)
        }
    }

    /**
     * Every money gain passes through here: progress bar, globe with the compact-formatted amount,
     * stored money, then a redraw of the skill rows against the new balance.
     */
    private fun updateMoney(money: String) {
        binding.gameProgress.addNumber(money)
        binding.globeView.addGlobe(BigDecimalHelper.formatCompact(money))
        UserDataUpdater.addMoney(money)
        refreshSkillItems()
    }

    /**
     * Only a device that is not trusted and is reported abnormal gets the error dialog instead of
     * the request. Every other case asks for user info.
     */
    private fun refreshHttpRequest() {
        if (DeviceChecker.isTrusted()) {
            viewModel.requestUserInfo()
        } else if (DeviceChecker.isAbnormal()) {
            showVirtualErrorDialog(66)
        } else {
            viewModel.requestUserInfo()
        }
    }

    /**
     * A guest never sees the exchange group. Other users see it if they have a phone or an email,
     * or when PlatformChecker is disabled.
     */
    private fun updateExchangeVisibility() {
        val exchangeGroup = binding.infoGroup
        val visible = if (AppConfig.isGuest()) {
            false
        } else {
            AppConfig.hasPhone() || AppConfig.hasEmail() || !PlatformChecker.isEnabled()
        }
        exchangeGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initClickListeners() {
        with(binding) {

            // Makes the whole middle frame act as a tap on the counter.
            middleFrame.setOnSingleClickListener {
                clickCounter.performClick()
            }

            // Clearing old listeners first keeps repeated setup from stacking several end
            // callbacks on the same animation.
            sparkleAnimation.removeAllAnimatorListeners()
            sparkleAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewVisibility.gone(sparkleAnimation)
                }
            })

            val gameManager = GameManager.getInstance()
            // Automatic income adds the tap amount through updateMoney, without the tap sounds or
            // the counter number.
            gameManager.setOnAutoIncome {
                updateMoney(AppConfig.getTapMoney())
            }
            gameManager.setOnRoleListener {
                playAlternateRoleLottie()
            }
            // This is where the counter disabled by startAcquire is enabled again and the paused
            // game resumes; a false value changes nothing.
            gameManager.setOnRoleStateListener { isResume ->
                if (isResume) {
                    refreshLottieRole()
                    clickCounter.enable()
                    GameManager.getInstance().resume()
                }
            }

            // A progress step that needs a popup pauses the game. It resumes when the box dialog
            // closes, or onResume.
            gameProgress.setResultListener { progress, needsPopup ->
                viewModel.submitProgress(progress, UserDataUpdater.getCurrentMoney(), needsPopup)
                // The progress is submitted in every case, with the current money; only the pause
                // depends on needsPopup.
                if (needsPopup) {
                    GameManager.getInstance().pause()
                }
            }
            gameProgress.setRequestAcquire {
                startAcquire()
            }

            // Each tap pays the tap amount, speeds the coin animation to 5x and restarts the
            // one-second reset, so the speed stays high while taps come less than a second apart.
            clickCounter.setClickListener {
                addTapIncome(AppConfig.getTapMoney())
                // Assigns only on change, to avoid redundant speed writes on fast taps.
                if (coinAnimation.speed != 5.0F) {
                    coinAnimation.speed = 5.0F
                }
                restartResetSpeedJob()
            }
            clickCounter.setBlockedListener { showHintDialog(1230) }
            clickCounter.setDisabledListener { showHintDialog(1231) }
            clickCounter.setCompleteListener { showHintDialog(1233) }

            // The number is the single-click window in milliseconds; further taps inside it are
            // ignored.
            rightIcon.setOnSingleClickListener(1000L) {
                viewModel.requestLuckyDraw(true)
            }
            giftIcon.setOnSingleClickListener(1000L) {
                showGameGiftDialog()
            }
            avatarIcon.setOnSingleClickListener(1000L) {
                // Runs the refresh only after the login requirement is met.
                SessionGuard.requireLogin(this@MainActivity) {
                    refreshHttpRequest()
                }
            }
            sideIcon.setOnSingleClickListener {
                showAcquireDialog()
            }
            bottomIcon.setOnClickListener(StoreClickListener(bottomIcon, 1000L, this@MainActivity))
            // The coin is the exchange entry (infoGroup): after the login check it opens the exchange list.
            coinIcon.setOnSingleClickListener {
                SessionGuard.requireLogin(this@MainActivity) {
                    updateExchangeVisibility()
                    // Launched in the activity scope, so the delayed opening is canceled if the
                    // activity is destroyed first.
                    scope.launch { openExchangeListDelayed() }
                }
            }
            skillIcon.setOnSingleClickListener {
                // The skill panel is shown before the list arrives; the propLevels observer fills
                // it and ends the refresh.
                upgradeSkillLayout.root.visibility = View.VISIBLE
                viewModel.requestSkillList()
            }
            // Once the login requirement is met, this opens a stored box, or asks for a new one
            // when none is left.
            leftIcon.setOnSingleClickListener {
                SessionGuard.requireLogin(this@MainActivity) {
                    openNextBox()
                }
            }
            // Tapping the overlay only hides the skill panel; no request is made.
            overlayView.setOnSingleClickListener {
                upgradeSkillLayout.root.visibility = View.GONE
            }
            closeIcon.setOnSingleClickListener {
                // A sign request; its result arrives in the signReward observer.
                viewModel.requestSign()
            }
            topIcon.setOnSingleClickListener {
                SessionGuard.requireAccount(this@MainActivity) {
                    refreshHttpRequest()
                }
            }
            heartIcon.setOnClickListener(SkinClickListener(heartIcon, 1000L, this@MainActivity))
            sparkleIcon.setOnClickListener(InviteClickListener(sparkleIcon, this@MainActivity))
            // The head's left icon uses a speed prop (prop 1, the one the store and the lucky draw give);
            // its right icon opens the settings menu.
            mainHeadLayout.iconLeft.setOnSingleClickListener(1000L) {
                viewModel.requestUserProp(1)
            }
            mainHeadLayout.iconRight.setOnClickListener(
                DialogClickListener(mainHeadLayout.iconRight, 1000L, this@MainActivity)
            )
            // The level bar (its label and enabled state are bound to the level) opens the level-up tasks.
            bottomBar.setOnSingleClickListener {
                viewModel.requestUpgradeInfo()
            }
        }
    }

    /**
     * Pull-to-refresh and the skill icon both reload through requestSkillList. A tap on a row's
     * upgrade view passes the position and the item to upgradeProp, and the result returns through
     * propLevelUpdates.
     */
    private fun initSkillList() {
        val upgradeSkill = binding.upgradeSkillLayout
        upgradeSkill.mSkillRefreshLayout.setupRefresh(onRefresh = {
            viewModel.requestSkillList()
        })
        upgradeSkill.mSkillRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        upgradeSkill.mSkillRecyclerView.adapter = skillAdapter
        skillAdapter.addChildClickViewIds(R.id.layout_upgrade)
        // Repeated taps within 1000 ms are dropped, so one upgrade is not sent twice.
        skillAdapter.setOnItemChildSingleClickListener(1000L) { _, _, position ->
            viewModel.upgradeProp(position, skillAdapter.getItem(position))
        }
    }

    /**
     * The themeRefresh observer repeats the background and logo steps, so the two places must stay
     * in step.
     */
    private fun initTheme() {
        with(binding) {
            root.background = ContextCompat.getDrawable(this@MainActivity, ThemeConfig.getThemeRes())
            backgroundImage.setImageResource(ThemeConfig.getLogoRes())
            // Binds the shared assets view model into the layout so that bound fields follow it.
            setViewModel(UserAssetsProvider.getViewModel())
        }
    }

    private fun initSdk() {
        SdkManager.init(this)
    }

    /**
     * If the banner fails to load, its container is removed from the layout rather than left as an
     * empty gap.
     */
    private fun initBannerAd() {
        with(binding) {
            BannerAdLoader.getInstance()
                .loadBanner(this@MainActivity, sparkleLayout, 0) { loaded ->
                    if (!loaded) sparkleLayout.visibility = View.GONE
                }
        }
    }

    /**
     * Runs once from onCreateInit, and only when no environment check tripped.
     */
    private fun refreshOnStart() {
        viewModel.requestGlAd()
        refreshHttpRequest()
    }

    /**
     * GONE rather than INVISIBLE, so the dot takes no space while hidden.
     */
    private fun setLuckyDotVisible(visible: Boolean) {
        binding.cornerIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setGiftDotVisible(visible: Boolean) {
        binding.chestIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called after every money change and every prop update, so every row is notified; the cost
     * grows with the list size.
     */
    private fun refreshSkillItems() {
        val size = skillAdapter.data.size
        for (position in 0 until size) {
            // Partial refresh payload for the skill items
            skillAdapter.notifyItemChanged(position, 1001)
        }
    }

    /**
     * The asset paths are built from the role index: role 2 loads "role2/data.json" with images
     * from "role2/images". The animation starts only when the role is visible and not paused.
     */
    private fun refreshLottieRole() {
        val roleLottie = binding.coinAnimation
        val role = AppConfig.getRoleIndex()
        roleLottie.setAnimation("role$role/data.json")
        roleLottie.imageAssetsFolder = "role$role/images"
        if (AppConfig.isRoleVisible() && !AppConfig.isRolePaused()) {
            roleLottie.playAnimation()
        }
    }

    /**
     * Uses the "role1" prefix plus the index, so role 2 plays "role12/data.json", always at normal
     * speed.
     */
    private fun playAlternateRoleLottie() {
        val roleLottie = binding.coinAnimation
        val role = AppConfig.getRoleIndex()
        roleLottie.setAnimation("role1$role/data.json")
        roleLottie.imageAssetsFolder = "role1$role/images"
        roleLottie.speed = 1.0F
        roleLottie.playAnimation()
    }

    /**
     * Reads the stored treasure ids that the userBoxes observer saved. If one remains, the first
     * id is opened and the dialog shows loading. Otherwise the dialog closes and a new box is
     * requested. Because the openBoxRewards observer calls this again after every reward, boxes
     * open one after another until none is left.
     */
    private fun openNextBox() {
        val treasureIds = TreasureIdUtils.normalize(AppConfig.treasureIds)
        val hasTreasure = TreasureIdUtils.hasTreasure(treasureIds)
        val firstId = TreasureIdUtils.split(treasureIds).firstOrNull()
        if (hasTreasure) {
            acquireDialog?.setLoadingState(true)
            viewModel.openBox(firstId)
        } else {
            acquireDialog?.dismiss()
            viewModel.requestAcquireBox()
        }
    }

    /**
     * The coin speed stays at 5x until GameManager reports the prop finished. The pending tap
     * reset skips its reset while the hand animation is shown.
     */
    private fun startShowPropLottie() {
        val binding = binding
        val propLottie = binding.handAnimation
        binding.coinAnimation.speed = 5.0F
        ViewVisibility.visible(propLottie)
        SoundPlayer.startPropSound()
        GameManager.getInstance().startProp()
        // Old listeners are cleared so that repeated props leave only one end callback.
        propLottie.removeAllAnimatorListeners()
        propLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ViewVisibility.gone(binding.handAnimation)
            }
        })
        GameManager.getInstance().setOnPropFinish {
            binding.coinAnimation.speed = 1.0F
        }
    }

    /**
     * Freezes play for the acquire. The game and the counter come back through the role state
     * listener's resume branch.
     */
    private fun startAcquire() {
        with(binding) {
            SoundPlayer.stopPropSound()

            GameManager.getInstance().pause()
            clickCounter.disable()

            ViewVisibility.visible(mainAnimation)

            viewModel.acquire()
        }
    }

    /**
     * super is not called, so a single press never leaves; only the clickBackTime observer
     * finishes the activity.
     */
    override fun onBackPressed() {
        clickBackTime = System.currentTimeMillis()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val binding = binding
        with(viewModel) {
            // The update dialog is skipped while one with the "UpdateDialog" tag is already added,
            // so repeated user-info results do not stack dialogs.
            userInfo().observe(this@MainActivity) {
                updateUi()
                if (it.hasUpdate && !supportFragmentManager.isFragmentAdded("UpdateDialog")) {
                    UpdateDialog.newInstance(it.force, it.updateUrl).show(supportFragmentManager, "UpdateDialog")
                }
            }
            errors().observe(this@MainActivity) {
                val dialog = NetworkErrorDialog.newInstance(
                    it.code,
                    it.message,
                    getString(R.string.app_cancel)
                )
                // The left button (Cancel) only closes the dialog; the right one (Retry) recreates
                // the whole activity.
                dialog.setOnRetryListener { }
                dialog.setOnCancelListener {
                    recreate()
                }
                NetworkErrorDialog.show(dialog, supportFragmentManager)
            }
            // Each prop use stores the remaining count, starts the prop animation and books the
            // speed-prop money once.
            propRequests().observe(this@MainActivity) {
                AppConfig.setTicketCount(it.surplusNum)
                startShowPropLottie()
                updateMoney(AppConfig.getSpeedPropMoney())
            }
            // Marks signing as used and stores the wait time before observeSignCountdown runs,
            // because that method reads both. The reward dialog refreshes user info when it
            // closes.
            signReward().observe(this@MainActivity) {
                AppConfig.setSignAvailable(false)
                AppConfig.time = it.time
                UserDataUpdater.setGold(it.gold)
                observeSignCountdown(this@MainActivity)
                val info = LuckyDrawInfo(rewardNum = it.rewardNum, drawType = 7)
                SignRewardDialog(this@MainActivity, info) {
                    refreshHttpRequest()
                }.show()
            }
            acquireDismissed().observe(this@MainActivity) {
                acquireDialog?.setLoadingState(false)
            }
            // Two observers share this stream: the callback handles the reward, and the second one
            // goes on to the next box.
            openBoxRewards().observe(this@MainActivity, OpenBoxRewardCallback(binding, this@MainActivity))
            openBoxRewards().observe(this@MainActivity) {
                openNextBox()
            }
            moneyUpdates().observe(this@MainActivity) {
                // Only results flagged isAcquire start the acquire sequence.
                if (it.isAcquire) {
                    startAcquire()
                }
            }
            acquireBoxes().observe(this@MainActivity, AcquireBoxCallback(binding, this@MainActivity))
            acquireProgress().observe(this@MainActivity, AcquireProgressCallback(binding))
            propLevels().observe(this@MainActivity) {
                // Ends the pull-to-refresh spinner whether the list came from a pull or from the
                // skill icon.
                binding.upgradeSkillLayout.mSkillRefreshLayout.finishRefresh()
                skillAdapter.setList(it)
            }
            propLevelUpdates().observe(this@MainActivity) {
                // Subtracts the result's currentMoney from the shown balance: 500 minus 120 leaves
                // 380. This happens even when no prop comes back.
                UserDataUpdater.setMoneyText(
                    BigDecimalHelper.subtract(UserDataUpdater.getCurrentMoney(), it.currentMoney)
                )
                val prop = it.obj
                if (prop != null) {
                    AppConfig.updateProp(prop)
                    skillAdapter.setData(it.position, prop)
                    refreshSkillItems()
                    ViewVisibility.visible(binding.sparkleAnimation)
                }
            }
            luckyDraw().observe(this@MainActivity) { lucky ->
                val dotInfo = DrawDotInfo()
                dotInfo.num = lucky.num
                dotInfo.count = lucky.count
                // The dot shows while num and count differ, for example 3 against 5, and hides
                // once they match.
                setLuckyDotVisible(lucky.num != lucky.count)
                if (lucky.isShow) {
                    val fragment = LuckyDrawFragment.newInstance(lucky)
                    // A draw sets the fragment to loading; luckyDrawRewards or luckyDrawErrors
                    // later ends it.
                    fragment.setResultListener {
                        fragment.setLoading(true)
                        viewModel.requestLuckyDrawReward()
                    }
                    LuckyDrawFragment.show(fragment, supportFragmentManager)
                }
            }
            // The stored treasure ids are the ones openNextBox reads later; the gift dot shows
            // whenever any treasure remains.
            userBoxes().observe(this@MainActivity) {
                AppConfig.isFirst = it.isFirst
                AppConfig.treasureIds = it.treasureIds
                val treasureIds = TreasureIdUtils.normalize(it.treasureIds)
                setGiftDotVisible(TreasureIdUtils.hasTreasure(treasureIds))
            }
            refreshRequests().observe(this@MainActivity) {
                viewModel.requestSkillList()
            }
            upgradeBoxes().observe(this@MainActivity) {
                showUpgradeDialog(it)
            }
            // A level-up closes any open upgrade dialog, shows the level-up dialog and reloads
            // both the screen and the user info.
            userBean().observe(this@MainActivity) {
                SoundPlayer.play(10)
                (supportFragmentManager.findFragmentByTag(
                    "UpgradeGift"
                ) as? UpgradeDialogFragment)?.dismiss()
                LevelUpDialog(this@MainActivity).show()
                updateUi()
                refreshHttpRequest()
            }
            inviteRewards().observe(this@MainActivity) { }
            luckyDrawRewards().observe(this@MainActivity) {
                // What the draw paid: itemId 1 a speed prop, else the balance that the answer raises.
                val kind = when {
                    it.itemId == 1 -> RewardKind.PROP
                    it.diamondNum > AppConfig.diamonds -> RewardKind.DIAMONDS
                    else -> RewardKind.GOLD
                }
                UserDataUpdater.setGoldAndDiamonds(it.diamondNum, it.goldNum)
                // A prop from the draw adds exactly one ticket to the stored count.
                if (it.itemId == 1) {
                    AppConfig.setTicketCount(AppConfig.getTicketCount() + 1)
                }
                LuckyDrawFragment.findFragment(supportFragmentManager)
                    ?.locateReward(it, kind)
            }
            // On failure the draw fragment stops loading, and closing the error dialog refreshes
            // user info.
            luckyDrawErrors().observe(this@MainActivity) {
                LuckyDrawFragment.findFragment(supportFragmentManager)?.setLoading(false)
                val dialog = NetworkErrorDialog.newInstance(it.code, it.message)
                dialog.setOnCancelListener {
                    refreshHttpRequest()
                }
                NetworkErrorDialog.show(dialog, supportFragmentManager)
            }
            // The ad dialog appears only when the ad and both of its URLs are present.
            glAds().observe(this@MainActivity) {
                val ad = it?.ad
                if (ad != null) {
                    val adUrl = ad.adUrl
                    val jumpUrl = ad.jumpUrl
                    if (adUrl != null && jumpUrl != null) {
                        GlAdDialog.show(
                            GlAdDialog.newInstance(adUrl, jumpUrl),
                            supportFragmentManager
                        )
                    }
                }
            }
        }

        val shareViewModel = EventCenter.instance
        // Events from the app-wide EventCenter: the same refresh and UI steps this screen uses,
        // triggered from elsewhere.
        shareViewModel.userRefresh.observe(this) {
            refreshHttpRequest()
        }
        shareViewModel.luckyDotVisible.observe(this) {
            setLuckyDotVisible(it)
        }
        shareViewModel.openExchange.observe(this) {
            updateExchangeVisibility()
        }
        shareViewModel.bindSuccessEvent.observe(this) {
            updateExchangeVisibility()
        }
        shareViewModel.counter.observe(this) { }
        // Repeats the theming steps of initImmersionBar and initTheme.
        shareViewModel.themeRefresh.observe(this) {
            initImmersionBar()
            binding.root.background = ContextCompat.getDrawable(this, ThemeConfig.getThemeRes())
            binding.backgroundImage.setImageResource(ThemeConfig.getLogoRes())
        }
        shareViewModel.roleRefresh.observe(this) {
            refreshLottieRole()
        }
        shareViewModel.giftDotVisible.observe(this) {
            setGiftDotVisible(it)
        }
        shareViewModel.acquireBoxShow.observe(this) {
            showAcquireDialog()
        }
        shareViewModel.luckyDrawRefresh.observe(this) {
            viewModel.requestSign()
        }
        shareViewModel.delayedRefresh.observe(this) {
            // updateUi runs in a coroutine tied to the lifecycle, so it is dropped once the
            // activity is destroyed.
            lifecycleScope.launch {
                updateUi()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending speed reset or exchange opening before they can touch destroyed views.
        scope.cancel()
        // The view model store is cleared only when the activity is finishing, not when it is
        // recreated for a configuration change.
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {

        // The screen stays on for the whole time this activity is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The checks run in order, and the first one that trips shows its error dialog and skips
        // all setup below. Hooking shows 86 and a virtual app shows 11.
        if (XposedDetector.isXposed) {
            showVirtualErrorDialog(86)
        } else {
            if (EnvironmentChecker.isHooked()) {
                showVirtualErrorDialog(86)
            } else {
                if (EnvironmentChecker.isVirtualApp(this)) {
                    showVirtualErrorDialog(11)
                } else {

                    initTheme()
                    initClickListeners()
                    refreshOnStart()
                    initSkillList()

                    initSdk()
                    initBannerAd()
                }
            }
        }
    }

    /**
     * Canceling first means only the newest tap's reset can run.
     */
    private fun restartResetSpeedJob() {
        resetSpeedJob?.cancel()
        resetSpeedJob = launchResetSpeedJob()
    }

    private fun launchResetSpeedJob() =
        scope.launch {
            delay(1000L)
            // While a prop's hand animation is shown the speed stays at 5x; GameManager's
            // prop-finish callback resets it instead.
            if (binding.handAnimation.isShown) {
                return@launch
            }
            binding.coinAnimation.speed = 1F
        }

    /**
     * The countdown ends AppConfig.time seconds from now: a time of 90 ends 90000 ms later. Then
     * the sign icon is enabled again and the countdown hides.
     */
    private fun observeSignCountdown(owner: LifecycleOwner) {
        val binding = binding
        val canSign = AppConfig.isSignAvailable()
        binding.closeIcon.isEnabled = canSign
        binding.countDownView.visibility = if (!canSign) View.VISIBLE else View.GONE
        if (!canSign) {
            binding.countDownView.start(
                owner,
                System.currentTimeMillis() + AppConfig.time * 1000L
            ) {
                binding.closeIcon.isEnabled = true
                binding.countDownView.visibility = View.GONE
            }
        }
    }

    /**
     * Redraws everything that depends on user data. Several observers and the companion call it.
     */
    private fun updateUi() {
        val binding = binding

        updateExchangeVisibility()
        binding.gameProgress.updateDisplay()
        binding.clickCounter.loadConfig()

        // The countdown is set up only on the branch where PlatformChecker is disabled.
        if (PlatformChecker.isEnabled()) {
            binding.closeIcon.setImageResource(R.drawable.app)
        } else {
            binding.closeIcon.setImageResource(R.drawable.ic_close_gift_box)

            observeSignCountdown(this)
        }

        // Passes the current skill level to GameManager before the role animation reloads.
        GameManager.getInstance().setSkillLevel(AppConfig.getSkillLevel())

        refreshLottieRole()
    }

    /**
     * Skipped while a "GameGift" dialog is already added, so several triggers open only one.
     */
    private fun showGameGiftDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("GameGift")
        if (fragment != null && fragment.isAdded) {
            return
        }
        GameGiftDialog.newInstance().show(
            supportFragmentManager, "GameGift"
        )
    }

    /**
     * Guarded the same way by its tag. Confirming opens a box at once for a logged-in user, or
     * after login otherwise. Dismissal resumes the game that progress popups or acquires paused.
     */
    private fun showAcquireDialog() {
        val current = acquireDialog
        if (current != null && current.isAdded) {
            return
        }
        val dialog = AcquireGiftDialog.createInstance()
        dialog.setConfirmListener {
            if (AppConfig.isLogin()) {
                openNextBox()
            } else {
                SessionGuard.requireLogin(this) {
                    openNextBox()
                }
            }
        }
        dialog.setDismissListener { GameManager.getInstance().resume() }
        dialog.show(supportFragmentManager, "AcquireBoxDialog")
    }

    /**
     * Only one hint dialog shows at a time. Its cancel sends the user through the account
     * requirement and then refreshes.
     */
    private fun showHintDialog(type: Int) {
        val fragment = supportFragmentManager.findFragmentByTag("HintDialog")
        if (fragment != null && fragment.isAdded) {
            return
        }
        val dialog = HintDialog.newInstance(type)
        dialog.setOnCancelListener {
            SessionGuard.requireAccount(this@MainActivity) {
                refreshHttpRequest()
            }
        }
        dialog.show(supportFragmentManager, "HintDialog")
    }

    /**
     * The user listener starts the login screen with NEW_TASK and CLEAR_TOP, so activities above
     * an existing one are cleared.
     */
    private fun showUpgradeDialog(updateBoxBean: UpdateBoxBean) {
        val fragment = supportFragmentManager.findFragmentByTag("UpgradeGift")
        if (fragment != null && fragment.isAdded) {
            return
        }
        val dialog = UpgradeDialogFragment.newInstance(updateBoxBean)
        dialog.setUserListener {
            val intent = Intent().setClassName(this@MainActivity, SessionGuard.LOGIN_ACTIVITY)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        dialog.setLuckyDrawListener {
            viewModel.requestLuckyDraw(true)
        }
        dialog.setOpenGiftListener {
            showGameGiftDialog()
        }
        dialog.setUpgradeListener {
            viewModel.requestUpgrade()
        }
        dialog.show(supportFragmentManager, "UpgradeGift")
    }

    /**
     * Used for every environment and device check failure, each with its own code.
     */
    private fun showVirtualErrorDialog(errorCode: Int) {
        VirtualErrorDialog.showDialog(
            VirtualErrorDialog.newInstance(errorCode),
            supportFragmentManager
        )
    }

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    /**
     * Resumes the game after any pause, including one left by a progress popup.
     */
    override fun onResume() {
        super.onResume()

        GameManager.getInstance().resume()
    }

    /**
     * Besides pausing, it clears the floating globes and hides the hand animation, so no prop
     * visuals remain after leaving.
     */
    override fun onPause() {
        super.onPause()
        GameManager.getInstance().pause()
        SoundPlayer.stopPropSound()
        with(binding) {

            globeView.clearGlobes()

            ViewVisibility.gone(handAnimation)
        }
    }

    /**
     * An exception from the restore is logged and swallowed, so the activity continues without the
     * saved view state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
            Logger.log("onRestoreInstanceState    ------> $savedInstanceState")
        } catch (e: Exception) {
            Logger.log("onRestoreInstanceState  Exception  ------> ${e.message}")
        }
    }

    /** The screen's parts, for its listeners in this package (AcquireBoxCallback and the rest). */
    companion object {
        /**
         * Returns null before initViewModel has run, so callers must handle a missing view model.
         */
        fun viewModelOf(activity: MainActivity): MainViewModel? =
            if (activity::viewModel.isInitialized) activity.viewModel else null

        fun updateUiOf(activity: MainActivity) = activity.updateUi()

        fun showAcquireDialogOf(activity: MainActivity) = activity.showAcquireDialog()

        fun showGameGiftDialogOf(activity: MainActivity) = activity.showGameGiftDialog()

        /**
         * The same tag lookup as acquireDialog, so it is null when no dialog is shown.
         */
        fun findAcquireDialogOf(activity: MainActivity): AcquireGiftDialog? = activity.acquireDialog

        fun skillAdapterOf(activity: MainActivity): SkillAdapter = activity.skillAdapter
    }
}
