/*
 * Lottie view that stops its animation when detached and keeps a loading flag across saved
 * instance state. onSaveInstanceState wraps the parent state and the flag in MyState.
 * onRestoreInstanceState unwraps it and hands the inner state to the parent.
 */
package com.torrolix.crazyworklife.widget.lottieAnimationView

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import com.airbnb.lottie.LottieAnimationView
import com.torrolix.crazyworklife.base.bean.state.MyState

/**
 *  lottie动画自定义控件
 */
class MyLottieAnimationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), LifecycleObserver {

    //是否处于加载状态，随实例状态一起保存和恢复
    var loading = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //不可见的时候停止掉动画
        cancelAnimation()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val myState = state as? MyState
        var parcelable: Parcelable? = state
        try {
            // A state that is not MyState, or that has no inner state, goes to the parent
            // unchanged. Any exception from the parent restore is swallowed, and loading falls
            // back to false for non-MyState input.
            if (myState != null && myState.superSavedState != null) {
                parcelable = myState.superSavedState
            }
            super.onRestoreInstanceState(parcelable)
        } catch (e: Exception) {
        }
        loading = myState?.loading ?: false
    }

    override fun onSaveInstanceState(): Parcelable {
        //保存原本的状态,同时保存是否处于加载状态
        val superSavedState = super.onSaveInstanceState()
        return MyState(superSavedState, loading)
    }
}
