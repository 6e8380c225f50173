/*
 * Wraps one optional string and sends it through a Parcel as a single writeString, which
 * createFromParcel reads back with readString.
 */
package com.torrolix.crazyworklife.base.bean.invite

import android.os.Parcel
import android.os.Parcelable

data class HistoryInfo( val data: String? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryInfo> = object : Parcelable.Creator<HistoryInfo> {
            override fun createFromParcel(parcel: Parcel): HistoryInfo {
                return HistoryInfo(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HistoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Being the only value written, data must stay in step with the single readString in
        // createFromParcel.
        out.writeString(data)

    }
}
