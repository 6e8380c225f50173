/*
 * Binds each ActiveLog row into the invite-friends record layout: status 0 shows a green dot and
 * hides the activity label, status 1 shows a gray dot with the label visible, and the uid,
 * creation time and reward are then written as text.
 */
package com.torrolix.crazyworklife.ui.invite.adapter

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.bean.invite.ActiveLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendsAdapter(data: MutableList<ActiveLog>) :
    BaseQuickAdapter<ActiveLog, BaseViewHolder>(R.layout.item_invite_friends_record, data) {
    override fun convert(holder: BaseViewHolder, item: ActiveLog) {
        // Only 0 and 1 are handled; any other status leaves the dot and label as the recycled
        // holder last had them.
        when(item.status ){
            0 ->{
                holder.setGone(R.id.activityTv,true)
                holder.setImageResource(R.id.indicateIv,R.drawable.sp_green_dot)
            }
            1 ->{
                holder.setVisible(R.id.activityTv,true)
                holder.setImageResource(R.id.indicateIv,R.drawable.sp_gray_dot)
            }
        }
        holder.setText(R.id.acountTv, String.format(App.instance.getString(R.string.history_item_friend_id),item.uid))
        holder.setText(R.id.timeTv,item.createTime.toString())
        // The reward is shown with a leading plus sign, so a reward of 5 reads "+5".
        holder.setText(R.id.rewardTv,"+${item.reward}")
    }
}
