/*
 * Property delegate that inflates a view binding by reflection on first read and caches it for
 * later reads. The inflate method is looked up once, and the overload that takes a parent is
 * chosen when a view group is given. In that case, init ties clearing the cache to the destroy of
 * the view group's activity. It does so through the lifecycle, a destroy callback, or a tagged
 * fragment, depending on the activity type and API level.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingProperty<T : ViewBinding> constructor(
    classes: Class<T>,
    val inflater: LayoutInflater,
    val viewGroup: ViewGroup? = null
) {

    private var binding: T? = null
    /**
     * Chosen once at construction; it matches the branch getValue takes, because both test
     * viewGroup.
     */
    private val viewGroup_inflateMethod = if (viewGroup != null) classes.inflateMethodWithViewGroup() else classes.inflateMethod()



    operator fun getValue(thisRef: ViewGroup, property: KProperty<*>): T
    {
        binding?.let { return it }

        val viewBinding: T = if (viewGroup != null)
        {
            viewGroup_inflateMethod.invoke(null, inflater, viewGroup) as T

        } else
        {
            viewGroup_inflateMethod.invoke(null, inflater) as T

        }
        // Without a parent the inflated root is not attached, so it is added to the view group
        // that owns the property.
        if (viewGroup == null) thisRef.addView(viewBinding.root)
        binding = viewBinding
        return viewBinding
    }

    fun clearBinding()
    {
        // After clearing, the next read inflates a new binding.
        binding = null
    }

    init
    {
        viewGroup?.let {
            when (val context = it.context)
            {

                is ComponentActivity ->
                {
                    context.lifecycle.doOnDestroy { clearBinding() }
                }

                is Activity ->
                {
                    if (Build.VERSION.SDK_INT >= 29)
                    {
                        context.registerOnDestroy {
                            clearBinding()
                        }
                    } else if (context is FragmentActivity || context is AppCompatActivity)
                    {

                    } else if (Build.VERSION.SDK_INT < 29)
                    {

                        with(context.fragmentManager)
                        {

                            val tag = "com.hi.dhl.binding.lifecycle_fragment"
                            // The tag lookup keeps a second fragment from being added to the same
                            // activity, and executePendingTransactions adds the fragment right
                            // away.
                            findFragmentByTag(tag) ?: let {
                                beginTransaction().add(LifecycleFragment { clearBinding() }, tag)
                                        .commit()
                                executePendingTransactions()
                            }

                        }
                    }


                }

                else ->
                {

                }

            }
        }
    }


}
