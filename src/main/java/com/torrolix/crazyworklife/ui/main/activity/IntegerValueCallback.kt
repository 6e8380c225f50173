package com.torrolix.crazyworklife.ui.main.activity

import unnamed.UserDataUpdater

internal object IntegerValueCallback : (Int?) -> Unit {

    override fun invoke(coins: Int?) {
        applyValue(coins)
    }

    private fun applyValue(coins: Int?) {
        // A null value is ignored and the stored coins stay unchanged.
        coins?.let {
            UserDataUpdater.setInviteFriendCount(it)
        }
    }
}
