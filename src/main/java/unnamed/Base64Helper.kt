/*
 * Wraps Android's Base64 with the NO_WRAP flag for both encoding and decoding.
 */
package unnamed

import android.util.Base64

/** Base64 without line breaks. */
object Base64Helper {
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
