package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView

object ViewVisibility {
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}

/** A loading animation: shown and played while loading, stopped and hidden after. */
fun LottieAnimationView.setLoading(loading: Boolean) {
    if (loading) {
        ViewVisibility.visible(this)
        playAnimation()
    } else {
        cancelAnimation()
        ViewVisibility.gone(this)
    }
}
