package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.provider.Settings
import android.view.animation.DecelerateInterpolator

/** The easing curves of the number animations. */
enum class Easing(private val curve: () -> TimeInterpolator) {
    EASE_OUT_QUAD({ DecelerateInterpolator() });

    fun interpolator(): TimeInterpolator = curve()
}

/**
 * Lets the number animations run where the system's animator duration scale is 0 (animations
 * switched off), which would otherwise jump straight to the last value.
 */
fun ValueAnimator.setDurationScale(resolver: ContentResolver) {
    if (Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f) {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
            .invoke(null, 1f)
    }
}
