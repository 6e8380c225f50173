package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The app's events, one LiveData each, that one screen posts and another observes (the main
 * screen observes most of them).
 */
class EventCenter private constructor() {
    val userRefresh = MutableLiveData<Unit>()
    val openExchange = MutableLiveData<Unit>()
    val counter = MutableLiveData<Int>()
    val themeRefresh = MutableLiveData<Unit>()
    val roleRefresh = MutableLiveData<Unit>()
    val luckyDrawRefresh = MutableLiveData<Unit>()
    val delayedRefresh = MutableLiveData<Unit>()

    /** Whether a lucky draw is left today, and whether unopened chests are waiting. */
    val luckyDotVisible = MutableLiveData<Boolean>()
    val giftDotVisible = MutableLiveData<Boolean>()

    /** Open the next chest (the acquire dialog), and reload the chest list after one opened. */
    val acquireBoxShow = MutableLiveData<Unit>()
    val refreshLiveData = MutableLiveData<Unit>()

    /** A locked character skin, and a locked background theme, to buy (by id). */
    val buySkin = EventLiveData<Int>()
    val skinIndex = EventLiveData<Int>()

    companion object {
        val instance by lazy { EventCenter() }
    }
}
