package com.torrolix.crazyworklife.base.bean.multi

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Base of the list items that BRVAH's multi-type adapters tell apart by itemType; a subclass that
 * does not override it is type 0.
 */
open class BaseMultiBean : MultiItemEntity {
    override val itemType: Int
        get() = 0
}
