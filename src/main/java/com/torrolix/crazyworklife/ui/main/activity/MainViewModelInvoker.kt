package com.torrolix.crazyworklife.ui.main.activity

/**
 * Runs when the quick invite-code dialog closes: the main screen loads the user again, so its
 * balances show what the code brought.
 */
internal class MainViewModelInvoker(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.viewModelOf(activity)?.requestUserInfo()
    }
}
