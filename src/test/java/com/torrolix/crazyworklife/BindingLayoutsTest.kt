package com.torrolix.crazyworklife

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every view-binding class in the build inflates its layout as the screens do: each view it looks
 * up is there, with the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyViewBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        val names = File("target/classes/com/torrolix/crazyworklife/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        for (name in names) {
            val type = Class.forName("com.torrolix.crazyworklife.databinding." + name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(type)) continue
            val inflate = type.getMethod("inflate", LayoutInflater::class.java)
            assertNotNull(name, (inflate.invoke(null, inflater) as ViewBinding).root)
        }
    }
}
