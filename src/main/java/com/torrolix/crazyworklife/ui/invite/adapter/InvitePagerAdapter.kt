/*
 * Supplies a ViewPager2 with three invite pages built fresh by their factory methods: sharing by
 * link at position 0, sharing by code at position 1, and entering a received code at position 2.
 */
package com.torrolix.crazyworklife.ui.invite.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.ui.invite.fragment.InviteInputCodeFragment
import com.torrolix.crazyworklife.ui.invite.fragment.InviteModeCodeFragment
import com.torrolix.crazyworklife.ui.invite.fragment.InviteModeLinkFragment

class InvitePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 falls to the code-entry page, so the count of 3 and this
        // mapping must change together.
        return when(position){
            0 ->{
                  InviteModeLinkFragment.newInstance()
            }
            1 ->{
                InviteModeCodeFragment.newInstance()
            }else ->{
                InviteInputCodeFragment.newInstance()
            }
        }
    }
}
