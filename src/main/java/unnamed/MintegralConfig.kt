/*
 * Supplies the Mintegral app id and placement id as fixed strings.
 */
package unnamed

/** Mintegral's interstitial unit. */
object MintegralConfig {
    fun getAppId() = "YOUR_MINTEGRAL_APP_ID"

    fun getPlacementId() = "YOUR_MINTEGRAL_PLACEMENT_ID"
}
