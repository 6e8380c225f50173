package unnamed

/**
 * Base of the request parameter objects that RequestParam builds and ParamEncoder turns into the
 * JSON body.
 */
open class HttpRequest
