package unnamed

/**
 * Which banner networks may load, by BannerAdLoader's type. Neither the server nor the settings
 * turn a network off in this app, so every type may.
 */
object AdTypeConfig {
    fun isEnabled(adType: Int) = true
}
