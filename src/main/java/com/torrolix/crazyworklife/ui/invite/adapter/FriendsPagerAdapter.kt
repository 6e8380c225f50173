/*
 * Supplies a ViewPager2 with two pages, each an InviteFriendsRecordFragment given its own index,
 * so page 0 shows the active list and page 1 the inactive one.
 */
package com.torrolix.crazyworklife.ui.invite.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.ui.invite.fragment.InviteFriendsRecordFragment

class FriendsPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Must match the indices the record fragment handles: 0 for active, anything else for
        // inactive.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return InviteFriendsRecordFragment.newInstance(position)
    }
}
