package unnamed

import com.torrolix.crazyworklife.R

/**
 * The resources of the background theme in use (AppConfig.mCurrentPetSkin, 1-6): its colour, the
 * screens' background and their status bar's.
 */
object ThemeConfig {
    private val backgrounds = intArrayOf(
        R.color.theme_bg_1, R.color.theme_bg_2, R.color.theme_bg_3,
        R.color.theme_bg_4, R.color.theme_bg_5, R.color.theme_bg_6
    )

    fun getThemeRes(): Int = backgrounds[AppConfig.mCurrentPetSkin - 1]
}
