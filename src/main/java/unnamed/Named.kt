/*
 * Interface for values that report a name through getName, on top of Komparable and Komparator.
 */
package unnamed

public interface Named<out T> : Komparable, Komparator {
    public fun getName(): String
}
