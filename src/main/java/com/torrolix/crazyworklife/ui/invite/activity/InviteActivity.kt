/*
 * Hosts the invite screen: a three-page ViewPager2 from InvitePagerAdapter, a header and invite
 * count and empty texts. The layout binding gets the shared user assets view model through
 * setViewModel. initObservers re-reads InviteText each time the invite friend count LiveData
 * emits. initData runs initViews, initViewPager and initClickListeners in that order. The header's
 * left icon returns to MainActivity and its right icon opens FriendsRecordActivity.
 */
package com.torrolix.crazyworklife.ui.invite.activity

import android.os.Bundle
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.databinding.ActivityInviteBinding
import com.torrolix.crazyworklife.ui.invite.adapter.InvitePagerAdapter
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityBindingDelegate
import unnamed.InviteText
import unnamed.SoundPlayer
import unnamed.ThemeConfig
import unnamed.UserAssetsProvider

class InviteActivity : BaseActivity() {
    private val binding: ActivityInviteBinding by ActivityBindingDelegate(this, R.layout.activity_invite)

    /**
     * The status bar colour comes from the same theme resource that initViews uses as the
     * background, so the bar matches the screen.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)  // 确保内容不会绘制到状态栏下方
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  // 隐藏导航栏
            .autoDarkModeEnable(false)
            .statusBarColor(ThemeConfig.getThemeRes())
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        initViewPager()
        initClickListeners()
    }

    override fun initObservers() {
        super.initObservers()

        // The activity is the lifecycle owner, so updates stop once it is destroyed. If the
        // LiveData already holds a value, that value is delivered when the activity becomes
        // active, which fills the texts the first time.
        val viewModel = UserAssetsProvider.getViewModel()

        // 实时更新邀请文字部分
        viewModel.inviteFriendCountLiveData.observe(this, Observer {
            // The value that was sent is ignored. Both texts are read again from InviteText.
            updateInviteInfo()
        })
    }

    private fun updateInviteInfo() {
        binding.countText.text = InviteText.getInviteCountText()
        binding.emptyText.text = InviteText.getInviteEmptyText()
    }

    private fun initClickListeners() {
        val backImg = binding.mainHeadLayout.iconLeft
        backImg.setOnClickListener {
            SoundPlayer.play(2)
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing MainActivity
            // in the task, so Back leads to the main screen rather than to this one.
            finish()
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
        val recordImg = binding.mainHeadLayout.iconRight
        recordImg.setOnClickListener {
            SoundPlayer.play(2)
            startActivity(Intent(this, FriendsRecordActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
        // Indices 0, 1 and 2 must match the page order in InvitePagerAdapter. If that order
        // changes, each tab opens the wrong page.
        val tabRecords = binding.tabRecords
        tabRecords.setOnClickListener {
            SoundPlayer.play(2)
            binding.pager.setCurrentItem(0, false)
        }
        val tabFriends = binding.tabFriends
        tabFriends.setOnClickListener {
            SoundPlayer.play(2)
            binding.pager.setCurrentItem(1, false)
        }
        val tabInvite = binding.tabInvite
        tabInvite.setOnClickListener {
            SoundPlayer.play(2)
            binding.pager.setCurrentItem(2, false)
        }
    }

    private fun initViews() {
        // 设置背景
        binding.root.background = ContextCompat.getDrawable(this, ThemeConfig.getThemeRes())

        // 默认选中第一个
        val userInfo = UserAssetsProvider.getViewModel()
        binding.apply {
            // Binds the layout's expressions to the shared user assets view model.
            setViewModel(userInfo)
            // Checks the records tab so the selection matches the pager's starting page 0.
            tabRecords.isChecked = true
        }
    }

    private fun initViewPager() {
        binding.pager.apply {
            adapter = InvitePagerAdapter(this@InviteActivity)
            // With swiping off, only the three tab clicks move the pager, which keeps the checked
            // tab correct.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@apply.setCurrentItem(position, false)
                }
            })
        }
    }
}
