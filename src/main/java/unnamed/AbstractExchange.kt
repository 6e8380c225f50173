/*
 * Declares a closeable exchange that exposes its route, its request and response messages, and the
 * response source.
 */
package unnamed

import java.io.Closeable

abstract class AbstractExchange : Closeable {

    abstract fun route(): RouteInfo


    abstract fun response() : Message

    abstract fun source() : BufferedSource

    abstract fun request() : Message


    abstract class RouteInfo {

    }
}
