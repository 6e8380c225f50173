package unnamed

import unnamed.SpHelper.Pref

/**
 * The user's and the app's state, kept in SharedPreferences through SpHelper: the token and
 * balances from the server, its flags, and the game's local progress. The SP_USER_* keys are the
 * ones UserDataUpdater.clearUserData removes.
 */
object AppConfig {
    var iceToken: String by Pref("SP_USER_TOKEN", "")
}
