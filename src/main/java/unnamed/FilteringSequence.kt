/*
 * Lazily yields the items of a sequence whose predicate result equals sendWhen, so one class
 * serves as both a filter and its negation.
 */
package unnamed

internal class FilteringSequence<T>(
  private val sequence: Sequence<T>,
  private val sendWhen: Boolean,
  private val predicate: (T) -> Boolean
) : Sequence<T> {


  override fun iterator(): Iterator<T> {
    return object : Iterator<T> {
      val iterator: Iterator<T> = sequence.iterator()
      /**
       * -1 means not searched yet, 1 means nextItem holds a match, and 0 means the source is
       * exhausted.
       */
      var nextState: Int = -1
      var nextItem: T? = null

      private fun calcNext() {
        while (iterator.hasNext()) {
          val item = iterator.next()
          if (predicate(item) == sendWhen) {
            nextItem = item
            nextState = 1
            return
          }
        }
        nextState = 0
      }
      override fun hasNext(): Boolean
      {
        if (nextState == -1) calcNext()
        return nextState == 1
      }
      override fun next(): T
      {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting to -1 makes the next call search again instead of returning the same item.
        nextState = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
      }
    }
  }
}
