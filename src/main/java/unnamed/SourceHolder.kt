/*
 * A Holder that just carries the given source value and adds no behavior.
 */
package unnamed

internal class SourceHolder(val source: ro<SourceItem>) : Holder
