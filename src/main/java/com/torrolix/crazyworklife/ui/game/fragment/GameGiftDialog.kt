/*
 * Shows a two-tab dialog in which a radio group drives a ViewPager2 whose pages come from
 * GameGiftVpAdapter, with open boxes first and records second. Swiping is turned off, so the page
 * changes only when a tab is checked. Each tab check plays sound 2 and then jumps to the page
 * without animation. initAdapter sets up the pager and the default tab before initListeners
 * attaches the close and tab listeners.
 */
package com.torrolix.crazyworklife.ui.game.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.viewpager2.widget.ViewPager2

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogGameGiftBinding
import com.torrolix.crazyworklife.ui.game.adapter.GameGiftVpAdapter

import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate

/**
 * @Description :  游戏-获得礼物Dialog
 */
class GameGiftDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(): GameGiftDialog {
            return GameGiftDialog()
        }
    }

    private val binding: DialogGameGiftBinding by ViewBindingDelegate(DialogGameGiftBinding::class.java, this)


    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        initAdapter()
        initListeners()
    }

    private fun initAdapter() = with(binding){
        viewPager.adapter = GameGiftVpAdapter(requireActivity())
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewPager.setCurrentItem(position,false)
            }
        })
        // The default tab is checked before initListeners sets the change listener, so opening the
        // dialog plays no sound and needs no page switch.
        radioGroup.check(R.id.tabOpen)
    }

    private fun initListeners() = with(binding){
        titleView.setOnCloseListener {
            dismiss()
        }
        // Inside with(binding), this is the binding, which onTabChecked uses to reach the pager.
        radioGroup.setOnCheckedChangeListener{ group, checkedId ->
            onTabChecked(this,group,checkedId)
        }
    }

    private fun onTabChecked(
        binding: DialogGameGiftBinding,
        group: RadioGroup,
        checkedId: Int
    ) {
        SoundPlayer.play(2)
        // A checked id other than the two tabs leaves the page unchanged, though the sound has
        // already played.
        when(checkedId){
            R.id.tabOpen->{
                binding.viewPager.setCurrentItem(0,false)
            }
            R.id.tabRecord->{
                binding.viewPager.setCurrentItem(1,false)
            }
        }
    }
}
