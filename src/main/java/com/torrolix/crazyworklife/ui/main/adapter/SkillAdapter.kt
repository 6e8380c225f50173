/*
 * Binds skill upgrade rows, each built from a PropInfo whose upgrade cost is stored as a string
 * and decrypted on bind. A full bind in convert sets the level, cost label, icon and name. It
 * enables the upgrade controls only when the current money from UserDataUpdater is at least the
 * cost. A partial bind carrying the payload 1001 redoes just the cost and enabled state, so rows
 * can follow money changes without a full rebind.
 */
package com.torrolix.crazyworklife.ui.main.adapter

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.prop.PropInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.BigDecimalHelper
import unnamed.UserDataUpdater
import unnamed.decrypt

class SkillAdapter(data: MutableList<PropInfo>):BaseQuickAdapter<PropInfo, BaseViewHolder>(R.layout.adapter_skill_item,data) {
    companion object {}

    //payloads 处理钱不够
    override fun onBindViewHolder(holder: BaseViewHolder,position: Int,payloads: MutableList<Any>,) {
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else{
            if(payloads.contains(1001)){
                // At max level this only disables the controls, leaving the button text and icon
                // visibility from convert as they were.
                if(data[position].maxLevel){
                    holder.setEnabled(R.id.layout_upgrade,!data[position].maxLevel)
                    holder.setEnabled(R.id.button_upgrade,!data[position].maxLevel)
                    holder.setEnabled(R.id.iv_money,!data[position].maxLevel)
                }else {
                    val currentMoney = UserDataUpdater.getCurrentMoney()
                    val upgradeMoney = data[position].upgradeMoneyStr.decrypt()
                    // For example, money 500 against a cost of 800 gives false, so the three views
                    // stay disabled until a later 1001 refresh finds enough.
                    val enough =BigDecimalHelper.isGreaterOrEqual(currentMoney, upgradeMoney)
                    holder.setText(
                        R.id.button_upgrade,
                        String.format(context.getString(R.string.money_tv),
                            BigDecimalHelper.formatCompact(upgradeMoney)))
                    holder.setEnabled(R.id.layout_upgrade,enough)
                    holder.setEnabled(R.id.button_upgrade,enough)
                    holder.setEnabled(R.id.iv_money,enough)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PropInfo) {
        val upgradeMoney = item.upgradeMoneyStr.decrypt()
        val currentMoney = UserDataUpdater.getCurrentMoney()
        val enough =BigDecimalHelper.isGreaterOrEqual(currentMoney, upgradeMoney)
        holder.setText(R.id.tv_level, String.format(context.getString(R.string.level_tv), item.level))
        holder.setText(
            R.id.button_upgrade,
            String.format(context.getString(R.string.money_tv),
                BigDecimalHelper.formatCompact(upgradeMoney)))

        // Set on every bind, so a recycled row that showed a max level gets its money icon back.
        holder.setGone(R.id.iv_money,item.maxLevel)
        // This runs after the cost text is set, so the max-level title overwrites it.
        if (item.maxLevel) {
            holder.setEnabled(R.id.layout_upgrade,!item.maxLevel)
            holder.setEnabled(R.id.button_upgrade,!item.maxLevel)
            holder.setText(
                R.id.button_upgrade,
                context.getString(R.string.title_button_max_lelve))
        }else{
            holder.setEnabled(R.id.layout_upgrade,enough)
            holder.setEnabled(R.id.button_upgrade,enough)
            holder.setEnabled(R.id.iv_money,enough)
        }
        // Type values other than 1, 2 or 3 change neither icon nor label.
        when (item.type) {
            1 -> {
                holder.setImageResource(R.id.iv_title,R.drawable.icon_prop1)
                holder.setText(R.id.tv_label,R.string.string_prop1)
            }
            2 -> {
                holder.setImageResource(R.id.iv_title,R.drawable.icon_prop2)
                holder.setText(R.id.tv_label,R.string.string_prop2)
            }
            3 -> {
                holder.setImageResource(R.id.iv_title,R.drawable.icon_prop3)
                holder.setText(R.id.tv_label,R.string.string_prop3)
            }
        }
    }
}
