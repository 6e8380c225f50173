package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrolix.crazyworklife.R

/** The time of a view's last accepted click, kept in the view's tag, for the click debounce. */
var View.lastClickTime: Long
    get() = getTag(R.id.tag_last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.tag_last_click_time, value)

/** True, and the time noted, when more than [interval] ms have passed since the last click. */
private fun View.acceptClick(interval: Long): Boolean {
    val now = System.currentTimeMillis()
    if (now - lastClickTime <= interval) return false
    lastClickTime = now
    return true
}

/** A click listener that drops clicks on this view within [interval] ms of the last one. */
fun View.setOnSingleClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    setOnClickListener { if (it.acceptClick(interval)) onClick(it) }
}

/** The same debounce for an adapter's child clicks, per child view. */
fun <A : BaseQuickAdapter<*, *>> A.setOnItemChildSingleClickListener(
    interval: Long = 500L,
    onClick: (adapter: A, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener { _, view, position ->
        if (view.acceptClick(interval)) onClick(this, view, position)
    }
}
