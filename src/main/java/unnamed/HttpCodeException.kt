package unnamed

/** An HTTP answer whose status is not a success; code is the HTTP status. */
class HttpCodeException(val code: Int) : Exception("http code $code")
