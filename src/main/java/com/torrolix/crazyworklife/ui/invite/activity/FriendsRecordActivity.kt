/*
 * Shows a two-page friends record screen whose pages are held in a ViewPager2 filled by
 * FriendsPagerAdapter. Swiping is turned off, so the first and second tab views are the only way
 * to change page, and each tab jumps straight to its index. initData builds the pager before it
 * attaches the tab and close listeners. Closing through the title view finishes the activity with
 * no exit animation.
 */
package com.torrolix.crazyworklife.ui.invite.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.databinding.ActivityFriendsRecordBinding
import com.torrolix.crazyworklife.ui.invite.adapter.FriendsPagerAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate

class FriendsRecordActivity : BaseActivity() { private val binding by ViewBindingDelegate(ActivityFriendsRecordBinding::class.java, this)

    /**
     * Runs full screen with the navigation bar hidden, and takes both bar colours from
     * friends_record_bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .autoDarkModeEnable(true)
            .statusBarColor(R.color.friends_record_bar)
            .navigationBarColor(R.color.friends_record_bar)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 exactly, the current orientation is locked in place. On every other version
        // the screen is forced to portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Called after the orientation is set, so the request is already in place when the base
        // setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViewPager()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.titleView.setOnCloseListener {
            finish()
        }
        val firstTab = binding.firstTab
        firstTab.setOnClickListener {
            SoundPlayer.play(2)
            binding.pager.setCurrentItem(0, false)
        }
        val secondTab = binding.secondTab
        secondTab.setOnClickListener {
            SoundPlayer.play(2)
            binding.pager.setCurrentItem(1, false)
        }
    }

    private fun initViewPager() {

        // Checks the first tab so the selection matches the pager's starting page 0.
        binding.tabGroup.check(R.id.first_tab)
        binding.pager.apply {
            // With swiping off, the tab group and the pager can only change together.
            isUserInputEnabled = false
            // With only two pages, a limit of 1 keeps the other page alive, so switching tabs does
            // not recreate it.
            offscreenPageLimit = 1
            adapter = FriendsPagerAdapter(this@FriendsRecordActivity)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@apply.setCurrentItem(position, false)
                }
            })
        }
    }

    override fun finish() {
        super.finish()
        // Zero animation resources remove the closing transition.
        overridePendingTransition(0, 0)
    }
}
