/*
 * Groups a list of HistoryInfo entries with a position, as a BaseMultiBean that can also cross a
 * Parcel. writeToParcel writes the list size, each entry inline through HistoryInfo.writeToParcel,
 * then position, and createFromParcel reads them back in that order.
 */
package com.torrolix.crazyworklife.base.bean.invite

import android.os.Parcel
import android.os.Parcelable
import com.torrolix.crazyworklife.base.bean.multi.BaseMultiBean

/**
 * By default the list holds one empty HistoryInfo, not zero entries.
 */
data class HistoryItemBean( val item: MutableList<HistoryInfo> =  mutableListOf(HistoryInfo()),
                            var position: Int = 0
): BaseMultiBean(),Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItemBean> = object : Parcelable.Creator<HistoryItemBean> {
            override fun createFromParcel(parcel: Parcel): HistoryItemBean {
                // The count read first sizes the ArrayList and fixes how many entries are read;
                // for 0 the list stays empty and position is read next.
                return HistoryItemBean(
                    parcel.readInt().let { count ->
                        ArrayList<HistoryInfo>(count).apply {
                            repeat(count) {
                                add(HistoryInfo.CREATOR.createFromParcel(parcel))
                            } }
                    },
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HistoryItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(item.size).run {
            item.forEach { it.writeToParcel(out,flags) }
        }
        out.writeInt(position)

    }



}
