/*
 * Contract for any type that can supply an ApiResponse on demand through getSource.
 */
package unnamed

internal interface SourceProvider {
    fun getSource(): ApiResponse
}
