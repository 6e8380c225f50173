/*
 * Supplies the two pages of the gift dialog's ViewPager2, built from the given activity.
 */
package com.torrolix.crazyworklife.ui.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torrolix.crazyworklife.ui.game.fragment.GiftOpenFragment
import com.torrolix.crazyworklife.ui.game.fragment.GiftRecordFragment

class GameGiftVpAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the open page; since getItemCount returns 2, position 1 is the only other
        // position asked for.
        if (position == 0) return GiftOpenFragment.newInstance()
        return GiftRecordFragment.newInstance()
    }
}
