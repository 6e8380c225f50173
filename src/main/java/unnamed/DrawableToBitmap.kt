/*
 * Renders a drawable into a bitmap with the requested config and target size, and is meant to run
 * off the main thread. toBitmap first returns the bitmap of an existing BitmapDrawable when
 * isSameConfig and isAlreadySized both accept it. Otherwise it sizes the output with
 * ScaleUtils.computeSizeMultiplier and draws the mutated drawable onto a new bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.WorkerThread
import coil.size.Size
import kotlin.math.roundToInt

object DrawableToBitmap {

    @WorkerThread
    fun Drawable.toBitmap(
        config: Bitmap.Config,
        size: Size,
        scale: ScaleMode,
        allowInexactSize: Boolean,
    ): Bitmap {
        // Reuse the drawable's bitmap if it already has the requested config and size.
        if (this is BitmapDrawable &&
            bitmap.isSameConfig(config) &&
            isAlreadySized(allowInexactSize, bitmap, size, scale)
        ) {
            return bitmap
        }

        val drawable = mutate()

        // Compute the output width and height.
        val srcWidth = drawable.drawableWidth().takeIf { it > 0 } ?: 512
        // If the drawable reports a width or height of zero or less, that side falls back to 512.
        val srcHeight = drawable.drawableHeight().takeIf { it > 0 } ?: 512
        val dstWidth = if (size.isOriginal) srcWidth else size.width.toPx(scale)
        val dstHeight = if (size.isOriginal) srcHeight else size.height.toPx(scale)
        val multiplier = ScaleUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
        // The same multiplier scales both sides, so the aspect ratio is kept. For example, a 100
        // by 50 source with multiplier 2.0 gives a 200 by 100 bitmap.
        val dstBitmapWidth = (srcWidth * multiplier).roundToInt()
        val dstBitmapHeight = (multiplier * srcHeight).roundToInt()

        // Create a new bitmap with the desired width, height, and config.
        val bitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapHeight, config.toSafeConfig())

        // Draw the drawable into the bitmap, then restore its original bounds.
        val oldLeft = drawable.bounds.left
        val oldTop = drawable.bounds.top
        val oldRight = drawable.bounds.right
        val oldBottom = drawable.bounds.bottom
        // The bounds are set to the whole bitmap for drawing and then restored, so the caller's
        // drawable keeps its layout.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        // Return the bitmap.
        return bitmap
    }

    fun Bitmap.isSameConfig(config: Bitmap.Config): Boolean {
        // Compares against the safe form of the requested config, the same form toBitmap uses to
        // create new bitmaps.
        return this.config == config.toSafeConfig()
    }

    fun isAlreadySized(
        allowInexactSize: Boolean,
        bitmap: Bitmap,
        size: Size,
        scale: ScaleMode,
    ): Boolean {
        // When inexact sizes are allowed, any size passes. Otherwise the bitmap fits only when the
        // multiplier is exactly 1.0.
        if (allowInexactSize) return true
        val multiplier =
            ScaleUtils.computeSizeMultiplier(
                srcWidth = bitmap.width,
                srcHeight = bitmap.height,
                dstWidth = if (size.isOriginal) bitmap.width else size.width.toPx(scale),
                dstHeight = if (size.isOriginal) bitmap.height else size.height.toPx(scale),
                scale = scale,
            )
        return multiplier == 1.0
    }
}
