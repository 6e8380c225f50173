package de.robv.android.xposed

/** Test stand-in for Xposed's entry point: an app it starts runs with this frame below it. */
object XposedBridge {
    fun main(start: () -> Unit) = start()
}
