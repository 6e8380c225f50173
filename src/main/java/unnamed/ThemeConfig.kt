package unnamed

import com.torrolix.crazyworklife.R

/** The resources of the background theme in use (AppConfig.mCurrentPetSkin, from 1). */
object ThemeConfig {
    private val colors = intArrayOf(
        R.color.theme_feet, R.color.theme_shadow, R.color.theme_balloon,
        R.color.theme_stars, R.color.theme_noname, R.color.theme_board
    )
    private val logos = intArrayOf(
        R.drawable.icon_skin_theme_feet_image, R.drawable.icon_skin_theme_shadow_image,
        R.drawable.icon_skin_theme_balloon_image, R.drawable.icon_skin_theme_stars_image,
        R.drawable.icon_skin_theme_noname_image, R.drawable.icon_skin_theme_board_image
    )

    /** The theme's colour, for the status bar and the screen's background. */
    fun getThemeRes(): Int = colors.getOrElse(AppConfig.mCurrentPetSkin - 1) { colors[0] }

    /** The theme's picture behind the character. */
    fun getLogoRes(): Int = logos.getOrElse(AppConfig.mCurrentPetSkin - 1) { logos[0] }
}
