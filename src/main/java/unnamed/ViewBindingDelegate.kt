package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding delegates of the hi-dhl Binding library (not served here), one class for all the
 * names the screens use. An activity's view or data binding is created on first use and set as
 * its content view; a fragment's view binding is inflated on first use and dropped with its view.
 */
@Suppress("UNCHECKED_CAST")
class ViewBindingDelegate<T : ViewBinding> private constructor(private val create: () -> T) :
    ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    constructor(classes: Class<T>, activity: Activity) : this({
        (classes.inflateMethod().invoke(null, activity.layoutInflater) as T)
            .also { activity.setContentView(it.root) }
    })

    /** A data binding for [layoutId]; T is its ViewDataBinding class. */
    constructor(activity: Activity, @LayoutRes layoutId: Int) : this({
        DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutId)
            .also { it.lifecycleOwner = activity as? LifecycleOwner } as T
    })

    constructor(classes: Class<T>, fragment: Fragment) : this({
        fragment.view?.let { classes.bindMethod().invoke(null, it) as T }
            ?: classes.inflateMethod().invoke(null, fragment.layoutInflater) as T
    }) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.doOnDestroy { binding = null }
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        binding ?: create().also { binding = it }
}

typealias ActivityBindingDelegate<T> = ViewBindingDelegate<T>
typealias FragmentBindingDelegate<T> = ViewBindingDelegate<T>
typealias BindingDelegate<T> = ViewBindingDelegate<T>

fun <T> Class<T>.inflateMethod() = getMethod("inflate", LayoutInflater::class.java)

fun <T> Class<T>.inflateMethodWithViewGroup() =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)

fun <T> Class<T>.bindMethod() = getMethod("bind", View::class.java)

fun Lifecycle.doOnDestroy(block: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            block()
        }
    })
}

/** From API 29 an activity takes its own lifecycle callbacks. */
fun Activity.registerOnDestroy(block: () -> Unit) {
    registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
        override fun onActivityDestroyed(activity: Activity) {
            block()
        }
    })
}

/** Below API 29, a headless fragment carries an activity's destroy hook. */
@Suppress("DEPRECATION")
class LifecycleFragment(private val onDestroyed: () -> Unit = {}) : android.app.Fragment() {
    override fun onDestroy() {
        super.onDestroy()
        onDestroyed()
    }
}
