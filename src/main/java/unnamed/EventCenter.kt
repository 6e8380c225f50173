package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrolix.crazyworklife.app.App

/**
 * The app's events, one LiveData each, that one screen posts and another observes (the main
 * screen observes most of them). It lives as long as the app, in App's ViewModelStore.
 */
class EventCenter : ViewModel() {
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

    /** An account was bound on the login screen. */
    val loginSuccessEvent = MutableLiveData<Unit>()
    val bindSuccessEvent = MutableLiveData<Unit>()

    /** Gold spent in the exchange; open the gold-store records. */
    val goldRefreshEvent = MutableLiveData<Unit>()
    val openExchangeRecord = MutableLiveData<Unit>()

    /** A locked character skin, and a locked background theme, to buy (by id). */
    val buySkin = EventLiveData<Int>()
    val skinIndex = EventLiveData<Int>()

    companion object {
        val instance: EventCenter
            get() = ViewModelProvider(App.getInstance())[EventCenter::class.java]
    }
}
