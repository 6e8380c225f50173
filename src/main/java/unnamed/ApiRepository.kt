package unnamed

/**
 * The store rows' ad stock, by row (0 prop, 1 gold, 2 diamonds), all three served by the one
 * rewarded video: getAdStock is true while that video has not loaded, and the row can't be claimed.
 */
class ApiRepository private constructor() {
    fun getAdStock(row: Int) = !AdDialogHelper.rewardAd.isReady()

    companion object {
        val instance by lazy { ApiRepository() }
    }
}
