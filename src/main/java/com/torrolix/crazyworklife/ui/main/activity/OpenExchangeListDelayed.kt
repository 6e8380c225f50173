/*
 * Waits 500 ms, then opens the exchange list on the main thread, whatever dispatcher the caller
 * used.
 */
package com.torrolix.crazyworklife.ui.main.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.openExchangeListDelayed() {
    delay(500L)
    withContext(Dispatchers.Main) {
        openExchangeList()
    }
}
