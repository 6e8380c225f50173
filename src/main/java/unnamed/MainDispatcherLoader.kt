package unnamed

import java.util.ServiceLoader

object DispatcherLoader {

    /**
     * Read once when the object initializes; true unless the system property says otherwise.
     */
    @JvmField
    val fastServiceLoader = systemProp("kotlinx.coroutines.fast.service.loader", true)

    fun loadMainDispatcher(): MainDispatcher = try {
        val factories = if (fastServiceLoader) {
            FastLoader.loadFactories()
        } else {
            ServiceLoader.load(
                Invocable::class.java,
                Invocable::class.java.classLoader
            ).iterator().asSequence().toList()
        }
        // The factory with the highest priority wins; on a tie the first one found is kept.
        factories.maxByOrNull { it.priority() }?.tryCreateDispatcher(factories)
            ?: createMissingDispatcher()
    } catch (e: Throwable) {
        // Any Throwable from loading or creation is handed to createMissingDispatcher instead of
        // propagating.
        createMissingDispatcher(e)
    }

    /**
     * Must stay below fastServiceLoader: object properties initialize in declaration order, and
     * loadMainDispatcher reads that flag.
     */
    @JvmField
    val mainDispatcher = loadMainDispatcher()
}
