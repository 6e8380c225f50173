package com.torrolix.crazyworklife.base.bean.luckydraw

import android.os.Parcel
import android.os.Parcelable

/**
 * One wheel item (num is its label) or one reward to show (rewardNum of drawType).
 */
data class LuckyDrawInfo(
    val itemId: Int = 0,
    val num: Int = 0,
    val rewardNum: Int = 0,
    val drawType: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this order.
        parcel.writeInt(itemId)
        parcel.writeInt(num)
        parcel.writeInt(rewardNum)
        parcel.writeInt(drawType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyDrawInfo> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawInfo {
            return LuckyDrawInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<LuckyDrawInfo?> {
            return arrayOfNulls(size)
        }
    }
}
