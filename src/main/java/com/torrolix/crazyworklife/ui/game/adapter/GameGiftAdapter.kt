/*
 * Binds each UserBoxInfo to an item_gift_dialog row, choosing the box name, image and shadow from
 * boxType.
 */
package com.torrolix.crazyworklife.ui.game.adapter

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.box.UserBoxInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GameGiftAdapter(data:MutableList<UserBoxInfo>) : BaseQuickAdapter<UserBoxInfo, BaseViewHolder>(R.layout.item_gift_dialog, data) {

    override fun convert(holder: BaseViewHolder, item: UserBoxInfo) {
        // setGone hides the view when passed true, so ivFirst shows only for items whose boxFirst
        // is false.
        holder.setGone(R.id.ivFirst, item.boxFirst)
        // Type 1 hides the shadow and type 2 shows it; any other value leaves the name, image and
        // shadow as the row last had them.
        when(item.boxType){
            1->{
                holder.setText(R.id.tvBoxName, context.getString(R.string.tc_dialog_normal_box))
                holder.setImageResource(R.id.ivTreasureBox, R.drawable.ic_gift_normal)
                holder.setGone(R.id.ivTreasureShadow, true)
            }
            2->{
                holder.setText(R.id.tvBoxName, context.getString(R.string.tc_dialog_quality_box))
                holder.setImageResource(R.id.ivTreasureBox, R.drawable.ic_gift_quality)
                holder.setGone(R.id.ivTreasureShadow, false)
            }
        }
    }
}
