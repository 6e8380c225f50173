/*
 * Carries one invite log entry and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: createTime, reward, uid, status.
 */
package com.torrolix.crazyworklife.base.bean.invite

import android.os.Parcel
import android.os.Parcelable

data class ActiveLog( val createTime: String? = null,
                      val reward: Int?  = null,
                      val uid: Int? = null,
                      var status: Int = -1
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveLog> = object : Parcelable.Creator<ActiveLog> {
            override fun createFromParcel(parcel: Parcel): ActiveLog {
                // Arguments are evaluated left to right, so each nullable Int reads its presence
                // flag before its value; a flag of 0 yields null and consumes no value.
                return ActiveLog(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ActiveLog?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createTime)
        // A null reward is written as a single 0, while a present one, say 5, becomes 1 then 5.
        if (reward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reward)
        }

        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uid)
        }

        out.writeInt(status)
    }
}
