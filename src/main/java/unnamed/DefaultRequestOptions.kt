/*
 * Holds one immutable set of request defaults, with a default for each of its fifteen properties.
 * These are four dispatchers, scale and precision, bitmap settings, three optional drawables and
 * three cache policies. equals and hashCode are written by hand over exactly these fifteen
 * properties. A property added to the constructor must be added to both, or equal-looking
 * instances may compare unequal or hash inconsistently.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Default values for the options of a request.
 */
class DefaultRequestOptions(
    val interceptorDispatcher: ml = hq.c().t(),
    val fetcherDispatcher: ml = hq.b(),
    val decoderDispatcher: ml = hq.b(),
    val transformationDispatcher: ml = hq.b(),
    val scale: cn1.a = cn1.a.b,
    val precision: r01 = r01.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = n.f(),
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: ad = ad.ENABLED,
    val diskCachePolicy: ad = ad.ENABLED,
    val networkCachePolicy: ad = ad.ENABLED
) {
    /**
     * The same instance is equal without checking any property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Drawables compare with their own equals, so two separately loaded drawables of one image
        // may make instances unequal; null equals null.
        return other is DefaultRequestOptions && interceptorDispatcher == other.interceptorDispatcher && fetcherDispatcher == other.fetcherDispatcher && decoderDispatcher == other.decoderDispatcher && transformationDispatcher == other.transformationDispatcher && scale == other.scale && precision == other.precision && bitmapConfig == other.bitmapConfig && allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 && placeholder == other.placeholder && error == other.error && fallback == other.fallback && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31 in the same order as equals: if the first two dispatchers hash
        // to 1 and 2, the next step gives 31 × 1 + 2 = 33.
        var result = interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        // Absent drawables add 0, so the hash stays defined when they are null.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
