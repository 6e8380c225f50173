/*
 * Contract for items that expose an integer type through itemType.
 */
package unnamed

interface TypedItem {
    val itemType: Int
}
