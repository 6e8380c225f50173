/*
 * Drives the skin background page: it loads the skin list through SkinViewModel, shows it in a
 * two-page pager whose arrow icons cross-fade and swap as the pager moves, and turns skin choices
 * into a saved theme. A choice arrives on EventCenter.skinIndex, passes through
 * mViewModel.selectBackground and returns on backgroundLiveData, where it is saved. Each list
 * emitted by skinBeanLiveData rebuilds the pager adapter and its page callback.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentSkinBackgroundBinding
import com.torrolix.crazyworklife.ui.skin.adapter.SkinBgViewPagerAdapter
import com.torrolix.crazyworklife.ui.skin.viewmodel.SkinViewModel
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer

/**
 * Shows the skin list in a two-page pager. A selected index is stored, the list is requested
 * again, and themeRefresh is posted.
 */
class SkinBackgroundFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate<FragmentSkinBackgroundBinding>(
        FragmentSkinBackgroundBinding::class.java, this
    )
    /**
     * Assigned in onFragmentAttached, and reading it before then throws, so onViewReady and
     * onFirstResume rely on the attach step having run first.
     */
    private lateinit var mViewModel: SkinViewModel
    /**
     * Keeps the callback last registered on skinPager so that the next setupPager call can
     * unregister it.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    override fun createContentView(): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        disableOverScroll()
        bindClickListeners()
    }

    override fun onFragmentAttached() {
        mViewModel = getFragmentViewModel(SkinViewModel::class.java)
    }

    /**
     * Also called from the backgroundLiveData observer to fetch the list again after a new index
     * is stored.
     */
    override fun onFirstResume() {
        mViewModel.requestSkinList()
    }

    override fun onViewReady() {
        binding.run {
            // Tied to viewLifecycleOwner, so these observers stop delivering once the fragment's
            // view is destroyed.
            mViewModel.skinBeanLiveData.observe(viewLifecycleOwner){
                setupPager(it)
            }
            mViewModel.backgroundLiveData.observe(viewLifecycleOwner){
                // The order is store the index, request the list, then post themeRefresh, which
                // makes SkinActivity repaint.
                AppConfig.setCurrentSkinIndex(it)
                onFirstResume()
                EventCenter.instance.themeRefresh.postValue(Unit)
            }
        }
        // skinIndex events go through the ViewModel, so backgroundLiveData stays the one place where
        // the index is saved.
        EventCenter.instance.skinIndex.observe(viewLifecycleOwner){
            mViewModel.selectBackground(it)
        }
    }

    private fun setupPager(skinBean: SkinBean) {
        binding.skinPager.apply {
            // Builds a fresh adapter each time because SkinBgViewPagerAdapter keeps the SkinBean
            // it was given.
            adapter = SkinBgViewPagerAdapter(requireActivity(), skinBean)
            // A new list replaces the callback of the one before, so each scroll runs it once.
            pageCallback?.let { unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    updateSkinAlpha(positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentItem(position, true)
                    updateIndicators(position)
                }
            }.also { registerOnPageChangeCallback(it) }
        }
    }

    private fun bindClickListeners(){
        // checkIcon leads to page 0 and overlayIcon to page 1; updateIndicators shows only the
        // icon for the page that is not on screen.
        binding.checkIcon.setOnClickListener {
            SoundPlayer.play(2)
            binding.skinPager.setCurrentItem(0,true)
        }
        binding.overlayIcon.setOnClickListener {
            SoundPlayer.play(2)
            binding.skinPager.setCurrentItem(1,true)
        }
    }

    private fun disableOverScroll() {
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, and turning off
        // that view's overscroll removes the edge glow; the null and type checks leave the pager
        // alone if that child is missing.
        binding.skinPager.getChildAt(0)?.let {
            if (it is RecyclerView) {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    // Cross-fades the two arrows while the pager scrolls, leaving them as they are near either edge
    private fun updateSkinAlpha(alpha: Float) {
        // For example, an offset of 0.3 sets checkIcon to 0.3 and overlayIcon to 0.7, while
        // offsets of 0 or 0.97 return early, so the icons keep the values from the last in-range
        // frame.
        if (alpha > 0.95 || alpha < 0.05) return
        binding.apply {
            checkIcon.alpha = alpha
            overlayIcon.alpha = 1 - alpha
        }
    }

    private fun updateIndicators(position: Int) {
        binding.apply {
            checkIcon.visibility = if (position == 1) View.VISIBLE else View.GONE
            overlayIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (position == 0) {
                previewImage.setImageResource(R.color.white)
                thumbnailImage.setImageResource(R.color.ghost)
            } else {
                previewImage.setImageResource(R.color.ghost)
                thumbnailImage.setImageResource(R.color.white)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since the fragment gets its data from SkinViewModel after it
         * attaches.
         */
        fun newInstance() = SkinBackgroundFragment()
    }
}
