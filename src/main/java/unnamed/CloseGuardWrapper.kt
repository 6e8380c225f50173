/*
 * Reaches the platform CloseGuard class through reflection, so code can mark a resource as open
 * and later ask for a leak warning. create looks the methods up once. open returns the guard
 * object that warnIfOpen later needs. Both swallow reflection errors and return null or false, so
 * callers still work where CloseGuard is absent.
 */
package unnamed

import java.lang.reflect.Method

class CloseGuardWrapper(
    @JvmField val getMethod: Method?,
    @JvmField val openMethod: Method?,
    @JvmField val warnIfOpenMethod: Method?
) {
    fun open(closer: String): Any? {
        if (getMethod != null) {
            try {
                val guard = getMethod.invoke(null)
                openMethod!!.invoke(guard, closer)
                return guard
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    /**
     * Returns true only when a guard was passed and its warnIfOpen call threw nothing; a null
     * guard, which open gives when the lookup failed, yields false.
     */
    fun warnIfOpen(guard: Any?): Boolean {
        var reported = false
        if (guard != null) {
            try {
                warnIfOpenMethod!!.invoke(guard)
                reported = true
            } catch (ignored: Exception) {
            }
        }
        return reported
    }

    companion object {
        fun create(): CloseGuardWrapper {
            var getMethod: Method? = null
            var openMethod: Method? = null
            var warnIfOpenMethod: Method? = null
            try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                getMethod = closeGuardClass.getMethod("get")
                openMethod = closeGuardClass.getMethod("open", String::class.java)
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
            } catch (ignored: Exception) {
                getMethod = null
                openMethod = null
            }
            return CloseGuardWrapper(getMethod, openMethod, warnIfOpenMethod)
        }
    }
}
