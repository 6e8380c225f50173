package com.torrolix.crazyworklife.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The lists' layout manager, vertical unless told otherwise. */
class WrapContentLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)
}
