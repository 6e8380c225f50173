/*
 * A single shared Gson instance parses JSON text into any given reflected type.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
