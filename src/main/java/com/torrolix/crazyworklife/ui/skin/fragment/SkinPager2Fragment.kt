/*
 * Same flow as the four-slot page, but for slots 5 and 6, and items are bound as soon as the view
 * is initialised. Selections go through the same unlock check and post on the same themeRefresh
 * and skinIndex events, so both pages stay in step.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentSkinPager2Binding
import unnamed.AppConfig
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer

class SkinPager2Fragment : BaseFragment() {

    companion object {
        fun newInstance(skinBean: SkinBean) = SkinPager2Fragment().apply {
            arguments = Bundle().apply { putParcelable("BACKGROUND_INFO", skinBean) }
        }
    }

    private val binding by FragmentBindingDelegate(FragmentSkinPager2Binding::class.java, this)

    private val backgroundInfo: SkinBean? by lazy {
        arguments?.getParcelable("BACKGROUND_INFO")
    }

    override fun createContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        // Binds before listeners are attached, at view creation rather than first resume.
        bindItems()
        bindClickListeners()
    }

    override fun onViewReady() {
        // Rebinds both slots after any skin change, including ones made from the other page.
        EventCenter.instance.themeRefresh.observe(viewLifecycleOwner) {
            bindItems()
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            mItem5.root.setOnClickListener {
                SoundPlayer.play(2)
                // A tap on a slot whose btnInfoBean is null only plays the sound.
                mItem5.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
            mItem6.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem6.btnInfo.btnInfoBean?.let { onItemSelected(it) }
            }
        }
    }

    private fun bindItems() {
        with(binding) {
            mItem5.ivSkin.setImageResource(R.drawable.icon_skin_theme_noname_image)
            // An id missing from the list leaves that button unbound while its image is still set.
            backgroundInfo?.list?.forEach {
                if (it.id == 5) {
                    mItem5.btnInfo.bindInfo(it, 5, mItem5.root, 10001)
                }
            }
            mItem6.ivSkin.setImageResource(R.drawable.icon_skin_theme_board_image)
            backgroundInfo?.list?.forEach {
                if (it.id == 6) {
                    mItem6.btnInfo.bindInfo(it, 6, mItem6.root, 10001)
                }
            }
        }
    }

    // Unlocked skins are applied at once; locked ones ask to be unlocked.
    private fun onItemSelected(bean: SkinInfoBean) {

        // The skin id is stored before themeRefresh is posted.
        if (bean.unlock) {
            AppConfig.setCurrentSkin(bean.id)
            EventCenter.instance.themeRefresh.postValue(Unit)
        } else {
            EventCenter.instance.skinIndex.postValue(bean.id)
        }
    }
}
