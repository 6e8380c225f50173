package unnamed

import com.google.gson.Gson

/** Turns the request parameters into the JSON that BaseRepository encrypts; null gives "". */
object ParamEncoder {
    private val gson = Gson()

    fun encode(request: HttpRequest?): String = if (request == null) "" else gson.toJson(request)
}
