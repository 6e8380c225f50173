/*
 * Small extension helpers: AES string encryption with the key from AesKeyHelper, dp and sp
 * conversion using system display metrics, a fragment-added check, and parsing of bracketed
 * strings.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun String.decrypt(): String {
    return AesCipher.decryptString(this, AesKeyHelper.getAesKey())
}

fun String.encrypt(): String {
    return AesCipher.encryptString(this, AesKeyHelper.getAesKey())
}

/**
 * toInt truncates, so 1 dp at density 2.75 gives 2.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Int.spToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun FragmentManager.isFragmentAdded(tag: String): Boolean {
    val fragment: Fragment? = findFragmentByTag(tag)
    return fragment != null && fragment.isAdded
}

fun String.hasInnerText(): Boolean {
    // Drops the first and last characters, so "[]" gives false and an empty string throws.
    return this.substring(1, this.length - 1).isNotEmpty()
}

/**
 * "[a, b]" yields "a" and " b", keeping the space.
 */
fun String.splitList(): List<String> {
    return this.substring(1, this.length - 1).split(",").toList()
}
