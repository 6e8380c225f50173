/*
 * Holds one skin's id, price, unlock flag and unlockDiamond, and flattens them into a Parcel as
 * four ints. The creator reads them back in the same order, so reordering either side shifts every
 * later field.
 */
package com.torrolix.crazyworklife.base.bean.skin

import android.os.Parcel
import android.os.Parcelable

data class SkinInfoBean(val id: Int = 0, val price: Int = -1, val unlock: Boolean = false, val unlockDiamond: Int = -1) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(price)
        // A Boolean is written as 1 or 0; on read, any nonzero int counts as true.
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeInt(unlockDiamond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinInfoBean> {
        override fun createFromParcel(parcel: Parcel): SkinInfoBean {
            return SkinInfoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<SkinInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
