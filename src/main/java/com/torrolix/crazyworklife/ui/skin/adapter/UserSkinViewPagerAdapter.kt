/*
 * Supplies a two-page pager of user skin fragments and passes the same SkinBean to both, with
 * SkinUserPager1Fragment at position 0 and SkinUserPager2Fragment elsewhere. The bean is set when
 * the adapter is built, so a changed bean means building a new adapter.
 */
package com.torrolix.crazyworklife.ui.skin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.base.bean.skin.SkinBean
import com.torrolix.crazyworklife.ui.skin.fragment.SkinUserPager1Fragment
import com.torrolix.crazyworklife.ui.skin.fragment.SkinUserPager2Fragment

class UserSkinViewPagerAdapter(fa: FragmentActivity, val skinBean: SkinBean) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) SkinUserPager1Fragment.newInstance(skinBean) else SkinUserPager2Fragment.newInstance(
            skinBean
        )
    }
}
