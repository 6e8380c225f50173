/*
 * Declares a suspend fetch that takes a size and layout request spec.
 */
package unnamed

interface Fetcher {
    interface RequestSpec {
        val size: Size
        val layout: LayoutConfig
    }
    suspend fun fetch(spec: RequestSpec): FetchResult
}
