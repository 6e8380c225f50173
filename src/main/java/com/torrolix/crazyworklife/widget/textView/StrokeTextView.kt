/*
 * Outlined text view: each draw paints the text twice, first as a thick rounded stroke in
 * strokeColor and then as a plain fill in the current text colour on top. Stroke colour and width
 * come from XML attributes, defaulting to 8 px and a colour resource. The drawingStroke flag
 * swallows invalidate() while onDraw swaps colours, and the measured size grows by half the stroke
 * width.
 */
package com.torrolix.crazyworklife.widget.textView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torrolix.crazyworklife.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    var strokeColor: Int = ContextCompat.getColor(context, R.color.stroke_text_default)
    var strokeWidth: Float = 8f

    init {
        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).apply {
                // index 1: stroke width, index 0: stroke color
                strokeWidth =
                    getDimensionPixelSize(R.styleable.StrokeTextView_strokeWidth, 8).toFloat()
                strokeColor =
                    getColor(R.styleable.StrokeTextView_strokeColor, ContextCompat.getColor(context, R.color.stroke_text_default))
            }
        // The typed array must be recycled once the values are read.
        attributeArray.recycle()
    }


    private var drawingStroke = false
    // setTextColor() inside onDraw() must not trigger another redraw
    override fun invalidate() {
        if (drawingStroke)
            return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A width of 0 or less draws plain text with no outline.
        if (strokeWidth > 0) {
            drawingStroke = true
            val paint = paint
            // Saved before the colour swap so the fill pass can restore it.
            val textColor = currentTextColor
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth
            paint.isFakeBoldText = true

            // draws the stroke
            setTextColor(strokeColor)
            super.onDraw(canvas)

            // draws the fill colour
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            paint.isFakeBoldText = false
            setTextColor(textColor)
            super.onDraw(canvas)

            // Cleared last so ordinary invalidate calls work again after drawing.
            drawingStroke = false
        } else {
            super.onDraw(canvas)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each dimension grows by half the stroke width: a width of 100 px with stroke 8 becomes
        // 104.
        setMeasuredDimension(
            (measuredWidth + strokeWidth / 2).toInt(),
            (measuredHeight + strokeWidth / 2).toInt()
        )
    }
}
