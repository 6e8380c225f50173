/*
 * Network observer that always reports the network as available and does nothing on shutdown.
 */
package unnamed

class NoOpResource : NetworkObserver {
    override val isAvailable: Boolean
        get() = true

    override fun shutdown() {
        // No-op
    }
}
