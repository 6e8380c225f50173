/*
 * Wraps a mutable list of SkinInfoBean entries so it can travel through an Android Parcel.
 * writeToParcel writes the entry count and then each entry in order. createFromParcel reads that
 * count and rebuilds the same number of entries through SkinInfoBean's creator, so both sides must
 * keep the same order.
 */
package com.torrolix.crazyworklife.base.bean.skin

import android.os.Parcel
import android.os.Parcelable

data class SkinBean(val list: MutableList<SkinInfoBean>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries follow; an empty list writes only 0
        // and reads back as an empty list.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinBean> {
        override fun createFromParcel(parcel: Parcel): SkinBean {
            return SkinBean(
                mutableListOf<SkinInfoBean>()
                    .apply {
                        val size = parcel.readInt()
                        // Each call consumes exactly four ints, matching what
                        // SkinInfoBean.writeToParcel wrote.
                        for (i in 0 until size) this.add(SkinInfoBean.CREATOR.createFromParcel(parcel))
                    }
            )
        }

        override fun newArray(size: Int): Array<SkinBean?> {
            return arrayOfNulls(size)
        }
    }
}
