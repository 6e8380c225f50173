/*
 * Shows exchange card records in a three-page ViewPager2 whose page changes only through clicks on
 * three tab views, because swiping is turned off. initView builds the pager first, starting on the
 * middle page to match the pre-checked second tab, and then attaches the close and tab listeners.
 * Each tab listener plays a sound and jumps to a fixed page index without animation, reaching the
 * pager through the activity's binding.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseVerticalActivity
import com.torrolix.crazyworklife.databinding.ActivityExchangeCardRecordBinding
import com.torrolix.crazyworklife.ui.exchange.adapter.ExchangeCardRecordPagerAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityBindingDelegate
import unnamed.SoundPlayer

class ExchangeCardRecordActivity : BaseVerticalActivity() {

    private val binding by ActivityBindingDelegate(ActivityExchangeCardRecordBinding::class.java, this)

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initListeners()
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) // 隐藏导航栏
            .autoDarkModeEnable(true)                  // 自动深色模式
            .statusBarColor(R.color.c_FFF8F8FC)       // 设置状态栏颜色
            .navigationBarColor(R.color.c_FFF8F8FC)   // 设置导航栏颜色
            .init()
    }

    /**
     * Passing 0 for both the enter and exit animation right after super.finish() closes the screen
     * with no transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun initListeners() {
        with(binding) {
            titleView.setOnCloseListener {
                this@ExchangeCardRecordActivity.finish()
            }
            // Each listener's page comes from its own onClick, so this one sends thirdTab clicks
            // to page 0, and the listener on firstTab goes to page 2.
            thirdTab.setOnClickListener(FirstTabClickListener(thirdTab, this))

            secondTab.setOnClickListener(SecondTabClickListener(secondTab, this))

            firstTab.setOnClickListener(ThirdTabClickListener(firstTab, this))
        }
    }

    fun initViews() {
        with(binding) {
            tabGroup.check(R.id.second_tab)
            // With user input off, the pager cannot be swiped, so the tab listeners are the only
            // way to change pages.
            viewPager.isUserInputEnabled = false
            // Keeps one page on each side of the current one attached, so from the middle page all
            // three pages stay alive.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = ExchangeCardRecordPagerAdapter(this@ExchangeCardRecordActivity)
            // The page of the checked second tab.
            viewPager.setCurrentItem(1, false)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewPager.setCurrentItem(position, false)
                }
            })
        }
    }

    private class FirstTabClickListener (
        private val view: View,
        private val binding: ActivityExchangeCardRecordBinding
    ) : View.OnClickListener {

        /**
         * Passing false for smooth scroll makes the switch instant instead of animating across
         * pages.
         */
        override fun onClick(v: View) {
            SoundPlayer.play(2)
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    private class SecondTabClickListener(
        private val view: View,
        private val binding: ActivityExchangeCardRecordBinding
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            SoundPlayer.play(2)
            binding.viewPager.setCurrentItem(1, false)

        }
    }

    private class ThirdTabClickListener(
        private val view: View,
        private val binding: ActivityExchangeCardRecordBinding
    ) : View.OnClickListener {

        /**
         * Index 2 is the last of the three pages.
         */
        override fun onClick(v: View) {
            SoundPlayer.play(2)
            binding.viewPager.setCurrentItem(2, false)
        }
    }
}
