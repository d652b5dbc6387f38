/*
 * Base job node that always reports itself active, has no node list, and on disposal asks its job
 * to remove it.
 */
package unnamed

abstract class JobNode : NodeBase(), DisposableHandle, Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() { job.removeNode(this) }
    override fun toString(): String = "${ DebugStrings.classSimpleName(this) }@${ DebugStrings.hexAddress(this) }[job@${ DebugStrings.hexAddress(job) }]"
    /**
     * Must be assigned before dispose or toString reads it, since reading an unset lateinit
     * property throws.
     */
    lateinit var job: JobSupport
}
