/*
 * Shows the hours, minutes and seconds left until an end time. start stores the end time and
 * callback, creates a LifeCountdownTimer from the owner and 1000, and registers onTimerTick with
 * it. Each tick recomputes the remaining time from the system clock. Once the end is reached, it
 * stops the timer, shows zeros and calls onFinish. setTime shows a given span directly, with no
 * timer.
 */
package com.torrolix.crazyworklife.widget.countdowntime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.torrolix.crazyworklife.R
import unnamed.TimeUtils

class CountDownTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {


    private lateinit var hourText: TextView

    private lateinit var minuteText: TextView

    private lateinit var secondText: TextView

    private lateinit var timer: LifeCountdownTimer
    private var endTime: Long? = null

    private var onFinish: (() -> Unit)? = null


    fun initViews() {
        // Passing this as root attaches the layout to this view, so the lookups below find the
        // three text views inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_count_down_time, this)
        hourText = view.findViewById(R.id.mHourTv)
        minuteText = view.findViewById(R.id.mMinuteTv)
        secondText = view.findViewById(R.id.mSecondTv)
    }


    fun start(owner: LifecycleOwner, endTime: Long, onFinish: (() -> Unit)?) {
        this.endTime = endTime
        // A new timer is created on every call to start.
        timer = LifeCountdownTimer(owner, 1000)
        this.onFinish = onFinish
        timer.addTimeListener(::onTimerTick) // 监听计时器变化
    }

    //接收计时器的计时将视图进行更新
    fun onTimerTick() {
        // Without an end time, a tick does nothing; endTime is set only in start, just before the
        // timer exists.
        endTime?.let {
            if (it <= System.currentTimeMillis()) {
                timer.stop()
                hourText.text = "00"
                minuteText.text = "00"
                secondText.text = "00"
                onFinish?.invoke()
            } else {
                // toHourMinuteSecond returns three strings, read by index as hours, minutes and
                // seconds.
                val hourMinuteSecond = TimeUtils.toHourMinuteSecond(it - System.currentTimeMillis())
                hourText.text = hourMinuteSecond[0]
                minuteText.text = hourMinuteSecond[1]
                secondText.text = hourMinuteSecond[2]
            }
        }
    }

    /**
     * @param time 时间差
     */
    fun setTime(time: Long) {
        // Uses the same split as a tick but takes a ready span, so it needs no end time or timer.
        val hourMinuteSecond = TimeUtils.toHourMinuteSecond(time)
        hourText.text = hourMinuteSecond[0]
        minuteText.text = hourMinuteSecond[1]
        secondText.text = hourMinuteSecond[2]
    }


    /**
     * Runs during construction, so the text fields exist before start, onTimerTick or setTime
     * touch them.
     */
    init {
        initViews()
    }


}
