/*
 * Carries a login flag, an upgrade flag and two real/total count pairs across Android Parcel
 * boundaries, written and read as six ints in one fixed order.
 */
package com.torrolix.crazyworklife.base.bean.updatebox

import android.os.Parcel
import android.os.Parcelable

data class UpdateBoxBean(
    val isLogin: Boolean = false,
    val upgrade: Boolean = false,
    val bigTurntableRealCount: Int = 0,
    val bigTurntableTotalCount: Int = 0,
    val treasureRealCount: Int = 0,
    val treasureTotalCount: Int = 0
) : Parcelable {

    /**
     * Booleans go in as 1 or 0, and createFromParcel must read in this same order, or values land
     * in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLogin) 1 else 0)
        parcel.writeInt(if (upgrade) 1 else 0)
        parcel.writeInt(bigTurntableRealCount)
        parcel.writeInt(bigTurntableTotalCount)
        parcel.writeInt(treasureRealCount)
        parcel.writeInt(treasureTotalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object :Parcelable.Creator<UpdateBoxBean>{
            override fun createFromParcel(parcel: Parcel): UpdateBoxBean {
                // Any nonzero int reads back as true.
                return UpdateBoxBean(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UpdateBoxBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
