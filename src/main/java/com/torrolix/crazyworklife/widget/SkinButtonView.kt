/*
 * Renders a skin button from a SkinInfoBean as a lock icon, a background and a label that reads
 * in-use, use, or a price. bindInfo does all the work and keeps the bean so that btnInfoBean can
 * return it later. Whether target is 10001 decides two things: which global skin setting counts as
 * current, and which price field is shown.
 */
package com.torrolix.crazyworklife.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.skin.SkinInfoBean
import com.torrolix.crazyworklife.databinding.LayoutSkinButtonViewBinding
import unnamed.AppConfig
import unnamed.ViewBindingProperty

class SkinButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingProperty(LayoutSkinButtonViewBinding::class.java, LayoutInflater.from(getContext()))

    private var infoBean: SkinInfoBean? = null

    var btnInfoBean: SkinInfoBean?
        get() = infoBean
        set(value) {
            infoBean = value
        }

    //绑定信息
    fun bindInfo(
        infoBean: SkinInfoBean, pageType: Int, viewGroup: ViewGroup, target: Int
    ) {
        this.infoBean = infoBean
        // The icon shows only when unlock is false. A null value hides it but still fails the
        // check below, so it gets the locked background and price.
        binding.iconImage.visibility =
            if (infoBean.unlock == false) VISIBLE else GONE
        if (infoBean.unlock == true) {
            // With target 10001 the pet skin setting is compared with pageType; any other target
            // uses the list skin setting.
            val isChecked = if (target == 10001) {
                (AppConfig.mCurrentPetSkin == pageType)
            }else {
                (AppConfig.mCurrentListSkin == pageType)
            }
            binding.contentLayout.setBackgroundResource(R.drawable.skin_btn_bg_unlocked)
            binding.contentLayout.isEnabled = !isChecked
            // For the skin already in use, both this layout and the passed parent are disabled.
            viewGroup.isEnabled = !isChecked
            binding.labelText.text =
                if (isChecked) context.getString(R.string.skin_in_use) else context.getString(R.string.skin_use)
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.skin_btn_bg_locked)
            // Two spaces come before the amount; target 10001 shows price, and other targets show
            // unlockDiamond.
            binding.labelText.text =
                if (10001 == target) {
                    "  ${infoBean.price}"
                } else {
                    "  ${infoBean.unlockDiamond}"
                }
        }
    }

    companion object


}
