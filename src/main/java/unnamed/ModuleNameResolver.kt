/*
 * Finds the module name of a continuation's class through reflection, so it still runs where
 * java.lang.Module is missing. The three Method handles are looked up once and shared in cache. A
 * failed lookup stores EMPTY_CACHE, after which every call returns null at once. Any step that
 * yields null, such as the null descriptor of an unnamed module, also gives null.
 */
package unnamed

import java.lang.reflect.Method

object ModuleNameResolver {

    private var cache: ReflectionCache? = null

    fun getModuleName(continuation: t7): String? {
        val cache = cache ?: loadCache(continuation)
        if (cache === EMPTY_CACHE) return null

        val getModuleMethod = cache.getModuleMethod ?: return null
        val module = getModuleMethod.invoke(continuation.javaClass) ?: return null

        val getDescriptorMethod = cache.getDescriptorMethod ?: return null
        val nullOrDescriptor = getDescriptorMethod.invoke(module) ?: return null

        val nameMethod = cache.nameMethod ?: return null
        val nullOrString = nameMethod.invoke(nullOrDescriptor)

        return nullOrString as? String
    }

    private fun loadCache(coroutine: t7): ReflectionCache {
        return try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            // Uses the continuation's class loader; a null loader throws here and lands in the
            // catch, as a missing class does.
            val moduleClass: Class<*> = coroutine.javaClass.classLoader.loadClass("java.lang.Module")
            val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
            val descriptorClass: Class<*> = coroutine.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val nameMethod = descriptorClass.getDeclaredMethod("name")

            ReflectionCache(getModuleMethod, getDescriptorMethod, nameMethod).also { cache = it }
        } catch (e: Exception) {
            EMPTY_CACHE.also { cache = it }
        }
    }

    private class ReflectionCache(
            val getModuleMethod: Method?,
            val getDescriptorMethod: Method?,
            val nameMethod: Method?
    )

    private val EMPTY_CACHE = ReflectionCache(null, null, null)
}
