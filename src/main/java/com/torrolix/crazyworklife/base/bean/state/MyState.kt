/*
 * Saved view state that keeps the parent view's saved state plus a loading flag. writeToParcel
 * writes the nested state first and then the flag as 1 or 0. createFromParcel reads them in that
 * order and loads the nested state with this class's class loader.
 */
package com.torrolix.crazyworklife.base.bean.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class MyState(
    val superSavedState: Parcelable?,
    val loading: Boolean
) : View.BaseSavedState(superSavedState), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // superSavedState may be null; writeParcelable records the null and readParcelable returns
        // null.
        parcel.writeParcelable(superSavedState, flags)
        parcel.writeInt(if (loading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyState> {
        override fun createFromParcel(parcel: Parcel): MyState {
            return MyState(parcel.readParcelable(MyState::class.java.classLoader), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MyState?> {
            return arrayOfNulls(size)
        }
    }
}
