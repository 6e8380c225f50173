/*
 * Supplies the two pages of the skin background pager and hands both the same SkinBean, with
 * SkinPager1Fragment at position 0 and SkinPager2Fragment at any other position. The bean is fixed
 * at construction, so a new SkinBean needs a new adapter.
 */
package com.torrolix.crazyworklife.ui.skin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.ui.skin.fragment.SkinPager1Fragment
import com.torrolix.crazyworklife.ui.skin.fragment.SkinPager2Fragment

class SkinBgViewPagerAdapter(fa: FragmentActivity, val skinBean: SkinBean):
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if(position == 0) SkinPager1Fragment.newInstance(skinBean) else SkinPager2Fragment.newInstance(skinBean)
    }
}
