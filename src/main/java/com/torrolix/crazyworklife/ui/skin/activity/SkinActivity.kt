/*
 * Hosts the skin screen: a two-page pager that cannot be swiped and is switched only by two
 * selector buttons, plus a lock icon that returns to MainActivity. onCreateContent paints the
 * theme background and marks the first button selected before the pager exists, so the highlighted
 * button matches the pager's starting page 0. observeSkinData repaints the background and system
 * bars whenever EventCenter.themeRefresh is posted, which the background fragment does after it
 * stores a new skin index.
 */
package com.torrolix.crazyworklife.ui.skin.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.databinding.ActivitySkinBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.skin.adapter.SkinViewPagerAdapter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityBindingDelegate
import unnamed.EventCenter
import unnamed.SoundPlayer
import unnamed.ThemeConfig
import unnamed.UserAssetsProvider

class SkinActivity:BaseActivity() {

    private val binding by ActivityBindingDelegate<ActivitySkinBinding>(this, R.layout.activity_skin)

    override fun onCreateContent(savedInstanceState: Bundle?) {
        initSkinState()
        bindClickListeners()
        initAdapter()
    }

    /**
     * Reads the status bar colour from ThemeConfig on every call, which is why the themeRefresh
     * observer calls it again after a skin change.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .autoDarkModeEnable(false)
            .statusBarColor(ThemeConfig.getThemeRes())
            .init()
    }

    override  fun observeSkinData() {
        super.observeSkinData()
        EventCenter.instance.themeRefresh.observe(this){
            // Runs on every themeRefresh post, so this screen takes the newly chosen background
            // colour without being recreated.
            binding.root.background = ContextCompat.getDrawable(this, ThemeConfig.getThemeRes())
            setupImmersionBar()
        }
    }

    private fun initAdapter(){
        binding.skinPager.apply {
            adapter = SkinViewPagerAdapter(this@SkinActivity)
            // Swiping is turned off, so pages change only through nextButton and previousButton.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentItem(position,false)
                }
            })
        }
    }

    private fun bindClickListeners(){
        // Finishes this screen, then starts MainActivity with CLEAR_TOP, so an existing
        // MainActivity in the task is brought forward and the activities above it are removed.
        binding.lockIcon.setOnClickListener {
            SoundPlayer.play(2)
            finish()
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // nextButton shows page 0 (SkinUserFragment) and previousButton page 1
        // (SkinBackgroundFragment); each click also flips both selected states so only one button
        // stays highlighted.
        binding.nextButton.setOnClickListener {
            SoundPlayer.play(2)
            binding.nextButton.isSelected = true
            binding.previousButton.isSelected = false
            binding.skinPager.setCurrentItem(0,false)
        }
        binding.previousButton.setOnClickListener {
            SoundPlayer.play(2)
            binding.previousButton.isSelected = true
            binding.nextButton.isSelected = false
            binding.skinPager.setCurrentItem(1,false)
        }
    }

    private fun initSkinState(){
        binding.root.background = ContextCompat.getDrawable(this, ThemeConfig.getThemeRes())
        binding.setViewModel(UserAssetsProvider.getViewModel())
        binding.nextButton.isSelected = true
        binding.previousButton.isSelected = false
    }
}
