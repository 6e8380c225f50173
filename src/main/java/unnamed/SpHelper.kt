package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.torrolix.crazyworklife.app.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's one SharedPreferences file, and the property delegate that AppConfig keeps in it. */
object SpHelper {
    val sp: SharedPreferences
        get() = App.instance.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun remove(vararg keys: String) {
        sp.edit().apply { keys.forEach { remove(it) } }.apply()
    }

    /** A value stored under [key]; [default] (an Int, Long, Boolean or String?) gives its type. */
    class Pref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default as String?)
        } as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            sp.edit().apply {
                when (value) {
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> putString(key, value as String?)
                }
            }.apply()
        }
    }
}
