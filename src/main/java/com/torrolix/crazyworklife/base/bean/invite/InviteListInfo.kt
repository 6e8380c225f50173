/*
 * Holds one page of invite results split into active and not active ActiveLog lists, with paging
 * state and a load type. writeToParcel and createFromParcel share a fixed order: loadType,
 * nextPage, the two last-page flags, then each list as a count followed by its entries. Both lists
 * have no default and must be passed in.
 */
package com.torrolix.crazyworklife.base.bean.invite

import android.os.Parcel
import android.os.Parcelable

data class InviteListInfo(var loadType: Int = 0,
    val nextPage: Int = 1,
    val activeLogsIsLast: Boolean = true,
    val notActiveLogsIsLast: Boolean = true,
    val activeLogs: MutableList<ActiveLog>,
    val notActiveLogs: MutableList<ActiveLog>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteListInfo> = object : Parcelable.Creator<InviteListInfo> {
            override fun createFromParcel(parcel: Parcel): InviteListInfo {
                return InviteListInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt().let { count ->
                        ArrayList<ActiveLog>(count).apply {
                            repeat(count) {
                                add(ActiveLog.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<ActiveLog>(count).apply {
                            repeat(count) {
                                add(ActiveLog.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<InviteListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(loadType)
        out.writeInt(nextPage)
        out.writeInt(if (activeLogsIsLast) 1 else 0)
        out.writeInt(if (notActiveLogsIsLast) 1 else 0)
        // The size goes out before the entries, matching the count that createFromParcel reads to
        // size its list.
        activeLogs.also { out.writeInt(it.size) }.run {
            activeLogs.forEach { it.writeToParcel(out, flags) }
        }
        notActiveLogs.also { out.writeInt(it.size) }.run {
            notActiveLogs.forEach { it.writeToParcel(out, flags) }
        }

    }


}
