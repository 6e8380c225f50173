package unnamed

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.torrolix.crazyworklife.R

/** The shake that points at the field or the value to fix. */
fun Context.shakeAnimation(): Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
