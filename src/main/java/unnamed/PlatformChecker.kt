/*
 * True only when AppConfig.getMode() returns 1; every other mode means disabled.
 */
package unnamed

object PlatformChecker {
    fun isEnabled(): Boolean {
        return AppConfig.getMode() == 1
    }
}
