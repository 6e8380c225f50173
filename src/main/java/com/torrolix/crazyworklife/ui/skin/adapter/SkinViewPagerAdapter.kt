/*
 * Supplies the two pages of SkinActivity's pager: position 0 builds SkinUserFragment and any other
 * position SkinBackgroundFragment, both without arguments and hosted by the given activity.
 */
package com.torrolix.crazyworklife.ui.skin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.ui.skin.fragment.SkinBackgroundFragment
import com.torrolix.crazyworklife.ui.skin.fragment.SkinUserFragment

class SkinViewPagerAdapter(fa: FragmentActivity):
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if(position == 0) SkinUserFragment.newInstance() else SkinBackgroundFragment.newInstance()
    }
}
