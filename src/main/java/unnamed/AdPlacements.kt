/*
 * Holds one ad identifier per placement. Each is computed once, when the object is first used, by
 * passing a primary id and an alternative id to AdIdSelector.select. Every property is a var, so
 * other code can replace a value later.
 */
package unnamed

object AdPlacements {
    var landscapeVideoAdId = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_1",
        "VID_HD_16_9_15S_APP_INSTALL#YOUR_ALT_PLACEMENT_ID_1"
    )

    var rewardedVideoAdId = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_2",
        "VID_HD_16_9_15S_APP_INSTALL#YOUR_ALT_PLACEMENT_ID_2"
    )

    /**
     * Passes the same two arguments as rewardedVideoAdId.
     */
    var splashVideoAdId = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_2",
        "VID_HD_16_9_15S_APP_INSTALL#YOUR_ALT_PLACEMENT_ID_2"
    )

    var imageAdId = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_3",
        "IMG_16_9_LINK#YOUR_ALT_PLACEMENT_ID_3"
    )

    var bannerImageAdId = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_3",
        "IMG_16_9_LINK#YOUR_ALT_PLACEMENT_ID_4"
    )

    var portraitVideoAdId: String = AdIdSelector.select(
        "YOUR_PLACEMENT_ID_4",
        "VID_HD_9_16_39S_APP_INSTALL#YOUR_ALT_PLACEMENT_ID_5"
    )
}
