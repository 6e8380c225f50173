package com.torrolix.crazyworklife.ui.main.activity

import android.view.View
import android.widget.Checkable

import com.chad.library.adapter.base.BaseQuickAdapter

import unnamed.lastClickTime
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import unnamed.SoundPlayer
import unnamed.decrypt

internal class PropItemClickListener(
    private val interval: Long,
    private val listAdapter: BaseQuickAdapter<*, *>,
    private val activity: MainActivity
) : ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The sound plays before the time check, so dropped clicks still make it.
        SoundPlayer.play(2)
        val currentClickTime = System.currentTimeMillis()
        // Ignore repeated clicks on the same item view that come too quickly
        if (currentClickTime - view.lastClickTime > interval || listAdapter is Checkable) {
            view.lastClickTime = currentClickTime
            // Position indexes the skill adapter's data, not the adapter argument.
            val item = MainActivity.skillAdapterOf(activity).data[position]
            // Only the decoded money string reaches the view model.
            val upgradeMoney = item.upgradeMoneyStr.decrypt()
            val mainViewModel = MainActivity.viewModelOf(activity)
                    ?: throw UninitializedPropertyAccessException("mViewModel")
            mainViewModel.upgradeProp(
                item.propId,
                item.type,
                item.level,
                position,
                upgradeMoney
            )
        }
    }
}
