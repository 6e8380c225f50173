/*
 * f returns a Random from a per-thread store, so each thread gets its own instance.
 */
package unnamed

import java.util.Random

internal class RandomProvider : b0() {
    private val implStorage = RandomStorage()

    override fun f(): Random = implStorage.get()
}
