package com.torrolix.crazyworklife.widget.luckyDraw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import unnamed.RotateListener
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The lucky-draw wheel: itemCount sectors, each with its colour, icon and text, the first one at
 * the top under the pointer and the rest clockwise. startRotate turns the wheel a few times and
 * stops with the given position under the pointer. Positions are 1-based and counted
 * anticlockwise from the first sector, as LuckyDrawFragment maps its items to them.
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** What the wheel shows; type is the wheel's style (1: an icon and a text per sector). */
    class Config(
        val colors: Array<Int>, val texts: Array<String>, val icons: List<Bitmap>,
        val type: Int, val textColor: Int, val itemCount: Int, val textSize: Int
    )

    class Builder {
        private var colors = emptyArray<Int>()
        private var texts = emptyArray<String>()
        private var icons = emptyList<Bitmap>()
        private var type = 1
        private var textColor = 0
        private var itemCount = 0
        private var textSize = 0

        fun setColors(colors: Array<Int>) = apply { this.colors = colors }
        fun setTexts(texts: Array<String>) = apply { this.texts = texts }
        fun setIcons(icons: List<Bitmap>) = apply { this.icons = icons }
        fun setType(type: Int) = apply { this.type = type }
        fun setTextColor(color: Int) = apply { textColor = color }
        fun setItemCount(count: Int) = apply { itemCount = count }
        fun setTextSize(size: Int) = apply { textSize = size }
        fun build() = Config(colors, texts, icons, type, textColor, itemCount, textSize)
    }

    private var config: Config? = null
    private var rotateListener: RotateListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    fun setConfig(config: Config) {
        this.config = config
        invalidate()
    }

    fun setRotateListener(listener: RotateListener) {
        rotateListener = listener
    }

    fun startRotate(position: Int) {
        val config = config ?: return
        val sector = 360f / config.itemCount
        // Position p is under the pointer once the wheel has turned (p - 1) sectors clockwise.
        ValueAnimator.ofFloat(rotation % 360, TURNS * 360f + (position - 1) * sector).apply {
            duration = DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                rotation = it.animatedValue as Float
                rotateListener?.onRotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val index = if (position == 1) 0 else config.itemCount + 1 - position
                    rotateListener?.onRotateEnd(position, config.texts.getOrNull(index))
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val config = config ?: return
        val radius = min(width, height) / 2f
        val sector = 360f / config.itemCount
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        paint.textSize = config.textSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        for (i in 0 until config.itemCount) {
            // Sector i is centred i sectors clockwise from the top.
            val centre = -90f + i * sector
            paint.color = config.colors.getOrElse(i) { config.colors.last() }
            canvas.drawArc(oval, centre - sector / 2, sector, true, paint)
            val angle = Math.toRadians(centre.toDouble())
            config.icons.getOrNull(i)?.let { icon ->
                val size = radius * 0.3f
                val x = width / 2f + radius * 0.55f * cos(angle).toFloat()
                val y = height / 2f + radius * 0.55f * sin(angle).toFloat()
                canvas.drawBitmap(icon, null, RectF(x - size / 2, y - size / 2, x + size / 2, y + size / 2), null)
            }
            paint.color = config.textColor
            canvas.drawText(
                config.texts.getOrElse(i) { "" },
                width / 2f + radius * 0.82f * cos(angle).toFloat(),
                height / 2f + radius * 0.82f * sin(angle).toFloat() + paint.textSize / 3,
                paint
            )
        }
    }

    companion object {
        private const val TURNS = 5
        private const val DURATION_MS = 4000L

        /** The sector icons, in item order. */
        @JvmStatic
        fun processIcons(icons: ArrayList<Bitmap>): List<Bitmap> = icons
    }
}
