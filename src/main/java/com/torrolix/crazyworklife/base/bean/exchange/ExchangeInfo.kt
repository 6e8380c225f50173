package com.torrolix.crazyworklife.base.bean.exchange

import android.os.Parcel
import android.os.Parcelable

/**
 * One gold-store good: num of type (1 diamonds, bought at once; 2 a gift card, through
 * ExchangeActivity) for price gold.
 */
data class ExchangeInfo(val id: Int = 0, val type: Int = 1, val price: Int = 0, val num: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the fields back in this order.
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeInt(price)
        parcel.writeInt(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeInfo> {
        override fun createFromParcel(parcel: Parcel): ExchangeInfo {
            return ExchangeInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExchangeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
