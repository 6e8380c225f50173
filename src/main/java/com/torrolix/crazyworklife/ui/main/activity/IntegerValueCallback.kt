package com.torrolix.crazyworklife.ui.main.activity

import unnamed.UserDataUpdater

internal object IntegerValueCallback : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        applyValue(count)
    }

    private fun applyValue(count: Int?) {
        // A null value is ignored and the stored invite-friend count stays unchanged.
        count?.let {
            UserDataUpdater.setInviteFriendCount(it)
        }
    }
}
