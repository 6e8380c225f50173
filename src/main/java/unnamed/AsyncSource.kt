/*
 * Declares a suspending fetch that yields an AsyncResult, plus a Factory that builds sources from
 * a key, options and scope.
 */
package unnamed

interface AsyncSource {
    suspend fun fetch(): AsyncResult

    interface Factory {
        fun create(
            key: LookupKey,
            options: Options,
            scope: SourceScope
        ): AsyncSource
    }
}
