/*
 * Incomplete state with no node list, whose isActive is fixed at construction and printed as
 * Active or New.
 */
package unnamed

class EmptyState(override val isActive: Boolean) : Incomplete {
    override val list: NodeList? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
