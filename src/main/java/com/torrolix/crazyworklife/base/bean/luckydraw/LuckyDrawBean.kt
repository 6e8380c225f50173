package com.torrolix.crazyworklife.base.bean.luckydraw

import android.os.Parcel
import android.os.Parcelable

/**
 * The wheel: its items, draws used (num) of the day's draws (count). isShow is var: the repository
 * sets whether the wheel should open.
 */
data class LuckyDrawBean(
    val num: Int = 0,
    val count: Int = 0,
    val items: MutableList<LuckyDrawInfo> = mutableListOf(),
    var isShow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item count goes before the items so createFromParcel knows how many follow.
        parcel.writeInt(num)
        parcel.writeInt(count)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyDrawBean> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawBean {
            return LuckyDrawBean(
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { LuckyDrawInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LuckyDrawBean?> {
            return arrayOfNulls(size)
        }
    }
}
