/*
 * Returns the language code of the JVM's default locale, such as "en".
 */
package unnamed

import java.util.Locale

object LocaleUtils {
    fun getSystemLanguage(): String = Locale.getDefault().language
}
