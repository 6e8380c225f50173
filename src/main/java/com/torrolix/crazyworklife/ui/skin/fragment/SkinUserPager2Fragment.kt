/*
 * Shows two skin tiles, for skins 5 and 6, from a SkinBean passed in the arguments. A tap on a
 * tile either applies that skin or asks to buy it. initView first binds each tile's select button
 * to the matching list entry, then sets click listeners that read the bean back from that button.
 * Create the fragment through newInstance so the argument key matches the one skinBean reads.
 */
package com.torrolix.crazyworklife.ui.skin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentUserSkinPager2Binding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.EventCenter
import unnamed.FragmentBindingDelegate

class SkinUserPager2Fragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentUserSkinPager2Binding::class.java, this)

    /**
     * Read once, on first access. It is null when the arguments or the key are missing, and then
     * no tile gets bound.
     */
    private val skinBean by lazy {
        arguments?.getParcelable<SkinBean>("USER_BG_INFO")
    }

    companion object {
        fun newInstance(skinBean: SkinBean): SkinUserPager2Fragment {
            return SkinUserPager2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("USER_BG_INFO", skinBean)
                }
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView(state: Bundle?) {
        initSkinData()
        initClickListener()
    }

    private fun initSkinData() {
        binding.apply {
            mItem5.apply {
                btnBg.setImageResource(R.mipmap.skin_5)
                skinBean?.let { bean ->
                    bean.list?.forEach {
                        // Every entry whose id is 5 goes to bindInfo. With no match, the button is
                        // never passed an entry.
                        if (it.id == 5) {
                            btnSelect.bindInfo(
                                it, pageType = 5,
                                viewGroup = mItem5.root,
                                target = 10002
                            )
                        }
                    }
                }
            }
            mItem6.apply {
                btnBg.setImageResource(R.mipmap.skin_6)
                skinBean?.let { bean ->
                    bean.list?.forEach {
                        if (it.id == 6) {
                            btnSelect.bindInfo(
                                it, pageType = 6,
                                viewGroup = mItem6.root,
                                target = 10002
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initClickListener() {
        binding.apply {
            mItem5.root.setOnClickListener {
                SoundPlayer.play(2)
                // When the button holds no bean, the tap does nothing beyond playing the sound.
                mItem5.btnSelect.btnInfoBean?.let {
                    dispatchSkinInfo(it)
                }
            }
            mItem6.root.setOnClickListener {
                SoundPlayer.play(2)
                mItem6.btnSelect.btnInfoBean?.let {
                    dispatchSkinInfo(it)
                }
            }
        }
    }

    private fun dispatchSkinInfo(bean: SkinInfoBean) {
        // Unlocked skins are saved and applied at once. Locked ones only post their id on buySkin
        // for its observers.
        if (bean.unlock) {
            // 已解锁
            AppConfig.saveUserSkinId(bean.id)
            EventCenter.instance.roleRefresh.postValue(Unit)

            // 回到首页
            val context = requireActivity()
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    // CLEAR_TOP removes any activities above an existing MainActivity in the task.
                    // Finishing this activity right after makes sure it is not left behind.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
            requireActivity().finish()
        } else {
            // 未解锁
            EventCenter.instance.buySkin.postValue(bean.id)
        }
    }
}
