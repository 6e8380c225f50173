/*
 * Shows four skin slots on one pager page, each with an image and an info button filled from the
 * SkinBean passed in through the fragment arguments. Item binding waits for the first resume and
 * runs again whenever themeRefresh fires. Tapping a slot plays a sound and hands that slot's bean
 * to onItemSelected. There, an unlocked skin is stored and themeRefresh is posted, which rebinds
 * this page and any other page observing it; a locked skin posts its id on skinIndex.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentSkinPager1Binding
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer

class SkinPager1Fragment : BaseFragment() {

    companion object {
        /**
         * Only this factory puts the bean under "BACKGROUND_INFO", the key backgroundInfo reads
         * back.
         */
        fun newInstance(skinBean: SkinBean) = SkinPager1Fragment().apply {
            arguments = Bundle().apply { putParcelable("BACKGROUND_INFO", skinBean) }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentSkinPager1Binding::class.java, this)

    /**
     * Reads the arguments once, on first use. If the fragment was built without newInstance this
     * is null, and bindItems then sets only the images.
     */
    private val backgroundInfo: SkinBean? by lazy {
        arguments?.getParcelable("BACKGROUND_INFO")
    }

    override fun createContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        bindClickListeners()
    }

    /**
     * Binding starts on first resume, not in initView, so a view that is never resumed shows no
     * items.
     */
    override fun onFirstResume() {
        bindItems()
    }

    override fun onViewReady() {
        // Tied to viewLifecycleOwner so the observer is dropped with the view. The postValue in
        // onItemSelected leads back here.
        EventCenter.instance.themeRefresh.observe(viewLifecycleOwner) {
            bindItems()
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            mItem1.root.setOnClickListener {
                SoundPlayer.play(2)
                // While btnInfoBean is null, a tap only plays the sound.
                mItem1.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
            mItem2.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem2.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
            mItem3.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem3.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
            mItem4.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem4.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
        }
    }

    private fun bindItems() {
        with(binding) {
            mItem1.ivSkin.setImageResource(R.drawable.icon_skin_theme_feet_image)
            // Each slot matches its bean by id, scanning the whole list. If the id is absent, the
            // button is left unbound. If the id appears twice, bindInfo runs once per match.
            backgroundInfo?.list?.forEach {
                if (it.id == 1) {
                    mItem1.btnInfo.bindInfo(it, 1, mItem1.root, 10001)
                }
            }

            mItem2.ivSkin.setImageResource(R.drawable.icon_skin_theme_shadow_image)
            backgroundInfo?.list?.forEach {
                if (it.id == 2) {
                    mItem2.btnInfo.bindInfo(it, 2, mItem2.root, 10001)
                }
            }

            mItem3.ivSkin.setImageResource(R.drawable.icon_skin_theme_balloon_image)
            backgroundInfo?.list?.forEach {
                if (it.id == 3) {
                    mItem3.btnInfo.bindInfo(it, 3, mItem3.root, 10001)
                }
            }

            mItem4.ivSkin.setImageResource(R.drawable.icon_skin_theme_stars_image)
            backgroundInfo?.list?.forEach {
                if (it.id == 4) {
                    mItem4.btnInfo.bindInfo(it, 4, mItem4.root, 10001)
                }
            }
        }
    }

    // Unlocked skins are applied at once; locked ones ask to be unlocked.
    private fun onItemSelected(bean: SkinInfoBean) {

        if (bean.unlock) {
            AppConfig.setCurrentSkin(bean.id)
            EventCenter.instance.themeRefresh.postValue(Unit)
        } else {
            EventCenter.instance.skinIndex.postValue(bean.id)
        }
    }
}
