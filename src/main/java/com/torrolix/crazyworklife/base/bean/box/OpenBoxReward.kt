package com.torrolix.crazyworklife.base.bean.box

import android.os.Parcel
import android.os.Parcelable

/**
 * What an opened box gave; getNum is the count shown on the gift dialog.
 */
data class OpenBoxReward(
    val addGold: Int = 0,
    val addDiamondNum: Int = 0,
    val getNum: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this order.
        parcel.writeInt(addGold)
        parcel.writeInt(addDiamondNum)
        parcel.writeInt(getNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenBoxReward> {
        override fun createFromParcel(parcel: Parcel): OpenBoxReward {
            return OpenBoxReward(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OpenBoxReward?> {
            return arrayOfNulls(size)
        }
    }
}
