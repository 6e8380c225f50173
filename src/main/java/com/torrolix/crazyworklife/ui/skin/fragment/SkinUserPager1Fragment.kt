/*
 * Shows four fixed skin cards for one page of the user-skin pager, filled from the SkinBean passed
 * to newInstance. In initView, each card gets its background drawable and the list entry whose id
 * matches its card number, 1 to 4, and then every card gets a click listener. A click either
 * applies an unlocked skin at once and restarts MainActivity, or posts a locked skin's id on
 * EventCenter.buySkin.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentUserSkinPager1Binding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer

class SkinUserPager1Fragment : BaseFragment() {

    companion object {
        fun newInstance(skinBean: SkinBean) = SkinUserPager1Fragment().apply {
            arguments = Bundle().apply {
                // The bean is stored under USER_BG_INFO, the same key that skinBean reads back
                // below.
                putParcelable("USER_BG_INFO", skinBean)
            }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentUserSkinPager1Binding::class.java, this)

    /**
     * This is null when the fragment has no arguments or no bean under that key, and the cards
     * then get only their backgrounds.
     */
    private val skinBean by lazy {
        arguments?.getParcelable<SkinBean>("USER_BG_INFO")
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindSkinItems()
        bindItemClicks()
    }

    private fun bindItemClicks() {
        binding.apply {
            mItem1.root.setOnClickListener {
                SoundPlayer.play(2)
                // When vBtn has no btnInfoBean, the click plays the sound and does nothing else.
                mItem1.vBtn.btnInfoBean?.let { skinInfoBean ->
                    handleSkinItemClick(skinInfoBean)
                }
            }
            mItem2.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem2.vBtn.btnInfoBean?.let { skinInfoBean ->
                    handleSkinItemClick(skinInfoBean)
                }
            }
            mItem3.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem3.vBtn.btnInfoBean?.let { skinInfoBean ->
                    handleSkinItemClick(skinInfoBean)
                }
            }
            mItem4.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem4.vBtn.btnInfoBean?.let { skinInfoBean ->
                    handleSkinItemClick(skinInfoBean)
                }
            }
        }
    }

    /**
     * An unlocked skin is applied here directly, the same way SkinUserFragment applies one after a
     * purchase. A locked skin's id goes out on buySkin, and SkinUserFragment passes it on to
     * selectUserSkin.
     */
    private fun handleSkinItemClick(info: SkinInfoBean) {
        if (info.unlock) {
            AppConfig.setRoleSkin(info.id)
            EventCenter.instance.roleRefresh.postValue(Unit)
            requireActivity().startActivity(
                Intent(
                    requireActivity(), MainActivity::class.java
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
            requireActivity().finish()
        } else {
            // postValue delivers the id on the main thread later, where SkinUserFragment's
            // observer receives it while that fragment's view is alive.
            EventCenter.instance.buySkin.postValue(info.id)
        }
    }

    private fun bindSkinItems() {
        binding.apply {
            mItem1.apply {
                ivSkinBg.setImageResource(R.drawable.sh_user_1)
                // Each card scans the whole list and calls bindInfo once for every entry whose id
                // equals its card number. A missing id leaves the card unbound, and a duplicate id
                // binds it again.
                skinBean?.list?.forEach {
                    if (it.id == 1) {
                        vBtn.bindInfo(it, 1, root, 10002)
                    }
                }
            }
            mItem2.apply {
                ivSkinBg.setImageResource(R.drawable.sh_user_2)
                skinBean?.list?.forEach {
                    if (it.id == 2) {
                        vBtn.bindInfo(it, 2, root, 10002)
                    }
                }
            }
            mItem3.apply {
                ivSkinBg.setImageResource(R.drawable.sh_user_3)
                skinBean?.list?.forEach {
                    if (it.id == 3) {
                        vBtn.bindInfo(it, 3, root, 10002)
                    }
                }
            }
            mItem4.apply {
                ivSkinBg.setImageResource(R.drawable.sh_user_4)
                skinBean?.list?.forEach {
                    if (it.id == 4) {
                        vBtn.bindInfo(it, 4, root, 10002)
                    }
                }
            }
        }
    }
}
