package unnamed

import androidx.annotation.ColorRes
import com.torrolix.crazyworklife.R

object ThemeManager {
    /** The gift-card screens' background, a colour (the one of the records screen's bars). */
    @ColorRes
    fun getBackgroundRes(): Int = R.color.c_FFF8F8FC
}
