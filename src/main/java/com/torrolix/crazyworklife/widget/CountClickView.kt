/*
 * A touch surface that turns taps into a click callback, gated by three flags that loadConfig
 * reads from AppConfig: blocked, feature-enabled and clickable. Amounts passed to appendNumber add
 * up as decimal strings until they reach maxNum. At that point the complete callback fires and
 * taps stay off until enable or loadConfig runs. Call loadConfig before use, because until then
 * isFeatureEnabled is false and every touch goes to the disabled callback.
 */
package com.torrolix.crazyworklife.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import kotlin.math.abs

import unnamed.AppConfig
import unnamed.BigDecimalHelper

class CountClickView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context,attrs,defStyleAttr) {

    private var clickListener: (() -> Unit)? = null
    private var completeListener:(() -> Unit)? = null
    private var disabledListener:(() -> Unit)? = null
    private var blockedListener:(() -> Unit)? = null

    private var lastClickTime: Long = 0
    private var isClickable = false
    private var isFeatureEnabled = false
    private var isBlocked = false

    /**
     * Both values are decimal strings that are handed to BigDecimalHelper for sums and
     * comparisons; maxNum stays "500" until loadConfig replaces it.
     */
    private var maxNum = "500"
    private var inputNum = "0"

    fun setCompleteListener(listener: () -> Unit) {
        this.completeListener = listener
    }


    fun setClickListener(listener: () -> Unit) {
        this.clickListener = listener
    }

    fun setDisabledListener(listener: () -> Unit) {
        this.disabledListener = listener
    }

    /**
     * Reaching or passing maxNum resets the sum to "0" and turns taps off before notifying, and
     * any overshoot is dropped: with maxNum "500", "480" plus "30" ends at "0", not "10".
     */
    fun appendNumber(num: String){
        inputNum = BigDecimalHelper.add(inputNum,num)
        if (BigDecimalHelper.isGreaterOrEqual(inputNum,maxNum)){
            this.isClickable = false
            this.inputNum ="0"
            completeListener?.invoke()
        }
    }
    fun setBlockedListener(listener: () -> Unit) {
        this.blockedListener = listener
    }

    fun triggerClick() {
        clickListener?.invoke()
    }

    fun disable() {
        this.isClickable = false
    }
    fun enable() {
        this.isClickable = true
    }

    fun loadConfig(){
        // maxNum comes from tempProgressMax through divideToString with the argument 4, and the
        // running sum restarts at zero on every load.
        this.maxNum = BigDecimalHelper.divideToString(AppConfig.tempProgressMax(),4)
        this.isFeatureEnabled = AppConfig.isFeatureEnabled()
        this.isBlocked = AppConfig.isBlocked()
        this.inputNum = "0"
        this.isClickable = true
    }


    /**
     * 触摸事件处理：根据开关/封禁状态和点击时间检查点击行为
     *
     * @param event 触摸事件
     * @return 是否处理了点击事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Order matters: blocked wins over feature-off, which wins over the clickable check; the
        // first two branches return false, so the event goes on to parent views.
        if (isBlocked){
            this.blockedListener?.invoke()
        }else if (!isFeatureEnabled) {
            this.disabledListener?.invoke()
        }else if (isClickable){
            event?.let {
                // 仅处理抬起事件
                if (it.action != MotionEvent.ACTION_UP) return true
                // 检查点击间隔
                if (abs(lastClickTime - it.downTime) > 150) {
                    lastClickTime = it.downTime
                    triggerClick()
                }
            }
            return true
        }
        // Also reached when clickable is off, so a disabled view lets touches fall through without
        // any callback.
        return false
    }

}
