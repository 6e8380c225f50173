package unnamed

import android.content.Context

object AppVersionUtils {
    /** The installed version name, "" when the package manager has none. */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
