package unnamed

/** Mintegral's interstitial unit. */
object AdConfig {
    fun getAppId() = "YOUR_MINTEGRAL_APP_ID"

    fun getPlacementId() = "YOUR_MINTEGRAL_PLACEMENT_ID"
}
