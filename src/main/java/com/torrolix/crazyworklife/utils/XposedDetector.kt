package com.torrolix.crazyworklife.utils

object XposedDetector {
    /**
     * Detects the Xposed framework.
     * @return true if the native check reports status 2, otherwise false.
     */
    val isXposed: Boolean
        get() = getXposedStat() == 2

    /**
     * The native library must be loaded first. Any status other than 2 reads as false.
     */
    external fun getXposedStat(): Int
}
