/*
 * Shows the user-skin pager and applies a chosen skin. The view model is assigned on attach and
 * asked for the pending skin on first resume. Each SkinBean it emits rebuilds the ViewPager2
 * adapter, and page callbacks fade and swap the two arrow buttons and recolor the dots. Skin ids
 * posted on EventCenter.buySkin go to selectUserSkin, and the result on userSkinLiveData applies
 * the skin and restarts MainActivity.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentUserSkinBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.skin.adapter.UserSkinViewPagerAdapter
import com.torrolix.crazyworklife.ui.skin.viewmodel.SkinViewModel
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer

class SkinUserFragment : BaseFragment() {

    companion object {
        fun newInstance() = SkinUserFragment()
    }

    /**
     * The binding comes from FragmentBindingDelegate, and createContentView returns its root as
     * the fragment's view.
     */
    private val binding by FragmentBindingDelegate(FragmentUserSkinBinding::class.java, this)

    /**
     * This is assigned only in onFragmentAttached, so onFirstResume and onViewReady must run after
     * that hook; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: SkinViewModel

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

    override fun onFirstResume() {
        mViewModel.requestPendingSkin()
    }

    override fun onViewReady() {
        binding.apply {
            mViewModel.pendingSkinLiveData.observe(viewLifecycleOwner) { skinBean ->
                setupViewPager(skinBean)
            }
            // Reached once a locked skin has been chosen through buySkin. It applies the role skin,
            // signals the main background, and restarts MainActivity. FLAG_ACTIVITY_CLEAR_TOP
            // clears any activities stacked above an existing MainActivity.
            mViewModel.userSkinLiveData.observe(viewLifecycleOwner) {
                AppConfig.setRoleSkin(it)
                EventCenter.instance.roleRefresh.postValue(Unit)
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), MainActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                requireActivity().finish()
            }
            // A locked skin's id posted by a pager page arrives here and goes to the view model,
            // and the outcome comes back on userSkinLiveData above.
            EventCenter.instance.buySkin.observe(viewLifecycleOwner) {
                mViewModel.selectUserSkin(it)
            }
        }
    }

    /**
     * This runs for every emitted SkinBean. Each run sets a new adapter built from that bean and
     * registers one more page callback on the pager.
     */
    private fun setupViewPager(skinBean: SkinBean) {
        binding.vpContainer.apply {
            adapter = UserSkinViewPagerAdapter(requireActivity(), skinBean)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    updateButtonAlpha(positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentItem(position, true)
                    updateIndicators(position)
                }
            })
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            mUserSkinLeft.setOnClickListener {
                SoundPlayer.play(2)
                vpContainer.setCurrentItem(0, true)
            }
            mUserSkinRight.setOnClickListener {
                SoundPlayer.play(2)
                vpContainer.setCurrentItem(1, true)
            }
        }
    }

    private fun disableOverScroll() {
        // ViewPager2's first child is its internal RecyclerView, and overscroll is turned off on
        // it; the type check leaves the pager unchanged if the first child is anything else.
        val child = binding.vpContainer.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    private fun updateButtonAlpha(positionOffset: Float) {
        // Offsets near either page edge are skipped, so the arrows keep their last alpha; for
        // example, an offset of 0.3 sets the left arrow to 0.3 and the right arrow to 0.7.
        if (positionOffset > 0.95 || positionOffset < 0.05) return
        binding.mUserSkinLeft.alpha = positionOffset
        binding.mUserSkinRight.alpha = 1 - positionOffset
    }

    private fun updateIndicators(position: Int) {
        binding.apply {
            // Page 0 shows only the right arrow and page 1 only the left, and any other position
            // hides both. For the dots, every position other than 0 is treated like page 1.
            mUserSkinLeft.visibility = if (position == 1) View.VISIBLE else View.GONE
            mUserSkinRight.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (position == 0) {
                ivLeftDot.setImageResource(R.color.white)
                ivRightDot.setImageResource(R.color.colorPrimary)
            } else {
                ivLeftDot.setImageResource(R.color.colorPrimary)
                ivRightDot.setImageResource(R.color.white)
            }
        }
    }


}
