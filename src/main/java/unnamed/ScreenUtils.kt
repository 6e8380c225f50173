package unnamed

import android.content.res.Resources

/** Sizes of the screen, from the system display metrics. */
object ScreenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun getDisplayWidth(): Int = metrics.widthPixels

    fun getDisplayHeight(): Int = metrics.heightPixels

    /** Pixels to dp, rounded. */
    fun pxToDp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()
}
