package unnamed

import java.util.UUID
import unnamed.SpHelper.Pref

/**
 * The user's and the app's state, kept in SharedPreferences through SpHelper: the token and
 * balances from the server, its flags, and the game's local progress. The SP_USER_* keys are the
 * ones UserDataUpdater.clearUserData removes.
 */
object AppConfig {
    // The network layer's: the seed of the request sign (made once per install), the install
    // referrer, the exchange switch it may turn on, and the type of box to ask for.
    fun getAesSeed(): String = SpHelper.sp.getString("SP_AES_SEED", null)
        ?: UUID.randomUUID().toString().also { SpHelper.sp.edit().putString("SP_AES_SEED", it).apply() }
    fun getInstallReferrer(): String = SpHelper.sp.getString("SP_INSTALL_REFERRER", null) ?: ""
    fun isInstallReferrerChecked(): Boolean = SpHelper.sp.getBoolean("SP_INSTALL_REFERRER_CHECKED", false)
    fun getBoxType(): Int = SpHelper.sp.getInt("SP_USER_TREASURE_TYPE", 1)
    var isOpenExchange: Boolean by Pref("SP_USER_OPEN_EXCHANGE", false)

    var iceToken: String by Pref("SP_USER_TOKEN", "")
}
