package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.ui.exchange.activity.ExchangeListActivity

/**
 * Starts ExchangeListActivity from this activity, passing false as the second argument.
 */
suspend fun MainActivity.openExchangeList() {
    ExchangeListActivity.start(this, false)
}
