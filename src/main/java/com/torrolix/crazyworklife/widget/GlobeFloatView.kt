/*
 * Animates reward pops. Each addGlobe call launches an egg bitmap from a third of the way across
 * and halfway down, in a random upward direction, and the view keeps redrawing itself while any
 * globe remains. Every frame moves each globe 5 pixels along its angle and fades it by 30 alpha
 * near the left, right or top edge. Once its alpha is used up, the globe draws its amount as text
 * instead of the bitmap. Globes that leave the measured bounds are dropped. Because sizes come
 * from onMeasure, a globe added before the first measure starts at the origin.
 */
package com.torrolix.crazyworklife.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.torrolix.crazyworklife.R

import kotlin.math.cos
import kotlin.math.sin

import unnamed.spToPx

class GlobeFloatView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(mContext, attrs, defStyle) {

    private var viewHeight: Float = 0f
    private var viewWidth: Float = 0f

    // 存储正在移动和等待移动的小球
    private val globes = mutableListOf<Globe>()
    // 将图片转换为位图
    private val coinBitmap = BitmapFactory.decodeResource(mContext.resources, R.mipmap.icon_egg)
    // 绘制小球的画笔
    private val paint = Paint()



    /**
     * 将增加的金钱进行显示
     * @param addNum The amount to add, as a string.
     */
    fun addGlobe(addNum: String){
        // postInvalidate restarts the draw loop, which onDraw ends whenever the list is empty.
        globes.add(createGlobe(addNum))
        postInvalidate()
    }

    /**
     * 清除所有小球
     */
    fun clearGlobes() {
        globes.clear()
        postInvalidate()
    }

    /**
     * 绘制所有正在移动的小球.
     *
     * @param canvas 绘制小球的画布.
     */
    private fun drawGlobes(canvas: Canvas?) {
        val it = globes.iterator()
        while (it.hasNext()) {
            val globe = it.next()
            moveGlobe(globe) // 移动小球
            // The translation places the bitmap's top-left corner at the globe position, while the
            // text below is centred horizontally on that position.
            val matrix = Matrix()
            matrix.postTranslate(globe.x, globe.y) // 设置小球位置

            // Alpha falls in steps of 30 from 255: 255, 225, … 15, then -15. That negative value
            // switches the globe from bitmap to text on its ninth near-edge frame.
            if (globe.alpha > 0) {
                paint.alpha = globe.alpha
                canvas?.drawBitmap(coinBitmap, matrix, paint)
            } else {
                // The paint is shared by all globes, so alpha, size and colour are set again for
                // each text draw.
                paint.alpha = 255
                paint.textSize = 18.spToPx() // 设置小球文本大小
                paint.color = ContextCompat.getColor(context, R.color.color_app)

                // 绘制小球文本
                val xPos = (globe.x - paint.measureText(globe.money) / 2)
                val yPos = globe.y + paint.textSize / 2
                canvas?.drawText(globe.money, xPos, yPos, paint)
            }

            // 当小球移动超出视图范围时，将其从列表中移除
            if (globe.x > viewWidth || globe.y > viewHeight || globe.y < 0 || globe.x < 0) {
                it.remove()
            }
        }
    }

    /**
     * 创建一个小球.
     *
     * @param money 小球的文本金额.
     * @return 创建好的小球。
     */
    private fun createGlobe(money: String): Globe {
        val x = viewWidth / 3 // 将小球放在视图宽度的三分之一处
        val y = viewHeight / 2
        // Angles from 180 to 360 degrees inclusive; 180 and 360 give a sine of zero, so those
        // globes move purely sideways.
        val angle = (180..360).random() // 随机角度
        // "$$money" puts a literal dollar sign before the amount, so "5" is shown as "$5".
        return Globe(x, y, angle, 255, "$$money") // 返回创建的小球
    }

    /**
     *  移动小球.
     *
     *  @param globe 待移动的小球.
     */
    private fun moveGlobe(globe: Globe) {
        val moveY = 5
        val angle = globe.angle * (Math.PI / 180) // 转换角度为弧度
        val xDis = Math.abs(moveY * cos((angle))).toFloat() // 计算 x 轴移动的距离
        val yDis = Math.abs(moveY * sin((angle))).toFloat() // 计算 y 轴移动的距离
        // 根据不同的角度对小球的位置进行更改
        if (globe.angle in 180..270) {
            globe.x -= xDis
            globe.y -= yDis
        } else if (globe.angle == 270) {
            globe.y -= yDis
        } else {
            globe.x += xDis
            globe.y -= yDis
        }
        // 若小球靠近视图边缘，则逐渐降低小球的透明度
        if (isNearEdge(globe)) {
            if (globe.alpha > 0) {
                globe.alpha -= 30
            }
        }
    }


    /**
     * 检测小球是否靠近视图边缘.
     *
     * @param globe 待检测的小球.
     * @return 若小球靠近视图边缘，则返回 true，否则返回 false。
     */
    private fun isNearEdge(globe: Globe): Boolean {
        val xRatio = globe.x / viewWidth
        val yRatio = globe.y / viewHeight
        return xRatio < 0.15 || xRatio > 0.85 || yRatio < 0.15 // 判断是否靠近视图边缘
    }
    /**
     * Globe 类表示要绘制的一个小球.
     *
     * @property x               小球 x 坐标.
     * @property y               小球 y 坐标.
     * @property angle           小球开始移动的初始角度.
     * @property alpha           小球的初始透明度，范围为 0 到 255。
     * @property money           小球展示的字符串。
     */
    data class Globe(var x: Float, var y: Float, val angle: Int, var alpha: Int, val money: String)

    /**
     * 测量视图的大小.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /**
         * createGlobe and the edge and bounds checks read these values, so they follow the latest
         * measured size.
         */
        viewHeight = measuredHeight.toFloat()
        viewWidth = measuredWidth.toFloat()
    }

    /**
     * 在视图上绘制内容.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Returning here without postInvalidate ends the self-sustaining redraw loop.
        if (globes.isEmpty()) return
        drawGlobes(canvas)
        // The next frame is scheduled right away, so speed depends on frame rate: 5 pixels per
        // drawn frame.
        postInvalidate()
    }
    
}
