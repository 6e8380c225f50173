/*
 * A job node that is always active, holds no node list, and removes itself from its job on
 * dispose; job must be set before dispose or toString.
 */
package unnamed

internal abstract class AbstractJobScopedElement : JobNode(), DisposableHandle, Incomplete {

    override val list: NodeList?
        get() = null

    override fun dispose() {
        job.removeNode(this)
    }

    override val isActive: Boolean
        get() = true

    lateinit var job: JobSupport

    override fun toString(): String =
        "${simpleClassName(this)}@${identityHashHex(this)}[job@${identityHashHex(job)}]"

}
