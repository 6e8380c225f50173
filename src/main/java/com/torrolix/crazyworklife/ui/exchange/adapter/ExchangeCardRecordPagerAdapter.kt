package com.torrolix.crazyworklife.ui.exchange.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrolix.crazyworklife.ui.exchange.fragment.ExRecordFragment

/**
 * Supplies the pages of the gift-card record pager, each one an ExRecordFragment.
 */
class ExchangeCardRecordPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /** Three record lists; ExRecordFragment counts them from 1. */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 creates newInstance(1) and position 2 creates newInstance(3).
        return ExRecordFragment.newInstance(position + 1)
    }
}
