package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for requests (buy this skin): an observer gets only the values set after it began
 * observing, so a screen opened later does not act on a request made before it.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var sets = 0

    override fun setValue(value: T) {
        sets++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = sets
        super.observe(owner) { if (sets > seen) observer.onChanged(it) }
    }
}
