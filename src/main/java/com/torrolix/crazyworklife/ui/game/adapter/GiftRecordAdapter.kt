/*
 * Binds each OpenBoxRecordInfo to an item_box_record row, showing the box icon and title by type,
 * the three reward counts and the open time.
 */
package com.torrolix.crazyworklife.ui.game.adapter

import androidx.core.content.ContextCompat

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftRecordAdapter(data:MutableList<OpenBoxRecordInfo>) :
   BaseQuickAdapter<OpenBoxRecordInfo,BaseViewHolder>(R.layout.item_box_record,data) {

    override fun convert(holder: BaseViewHolder, item: OpenBoxRecordInfo) {
        // Only type 1 counts as a normal box; every other type value, not just 2, gets the quality
        // icon and title.
        if (item.type==1){
            holder.setImageDrawable(R.id.ivBox, ContextCompat.getDrawable(App.instance,
                R.drawable.ic_gift_normal))
            holder.setText(R.id.tvTitle, context.getString(R.string.tc_dialog_normal_box))
        }else{
            holder.setImageDrawable(R.id.ivBox, ContextCompat.getDrawable(App.instance,
                R.drawable.ic_gift_quality))
            holder.setText(R.id.tvTitle, context.getString(R.string.tc_dialog_quality_box))
        }
        // The no-reward label shows only when the box gave no gold, diamonds or props.
        holder.setGone(R.id.tvNoReward, item.goldNum != 0 || item.diamondNum != 0 || item.propNum != 0)
        // Counts are shown with a plus sign: goldNum 5 gives " +5", while propNum 5 at the line
        // below gives "+5" without the leading space.
        holder.setText(R.id.tvGoldNum," +${item.goldNum}")
        holder.setText(R.id.tvDiamondNum," +${item.diamondNum}")
        holder.setText(R.id.tvPropNum,"+${item.propNum}")
        // A null createTime is shown as empty text instead of "null".
        holder.setText(R.id.tvOpenTime,"${item.createTime?:""}")
    }
}
