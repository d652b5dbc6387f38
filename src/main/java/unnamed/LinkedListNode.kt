package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

@Suppress("UNCHECKED_CAST")
public abstract class LinkedListNode<N : LinkedListNode<N>>(prev: N?) {
    // Doubly-linked structure
    @Volatile
    private var _next: Any? = null
    @Volatile
    private var _prev: Any? = prev

    abstract val isRemoved: Boolean

    // Raw next link: a node, null, or the closed marker
    val nextOrClosed: Any?
        get() = NEXT_UPDATER.get(this)

    // Next node, or null when there is none or the link is closed
    val next: N?
        get() {
            val next = nextOrClosed
            if (next === ut.do__5()) return null
            return next as N?
        }

    val prev: N?
        get() = PREV_UPDATER.get(this) as N?

    val isTail: Boolean
        get() = next == null

    // Nearest previous node that is not removed
    val firstAlivePrev: N?
        get() {
            var cur = prev
            while (cur != null && cur.isRemoved) cur = PREV_UPDATER.get(cur) as N?
            return cur
        }

    // Nearest next node that is not removed, or the last node reached
    val firstAliveNext: N
        get() {
            if (py.if__4() && isTail) throw AssertionError()
            var cur = next!!
            while (cur.isRemoved) cur = cur.next ?: return cur
            return cur
        }

    fun nextOrIfClosed(onClosedAction: () -> Nothing): N? {
        val next = nextOrClosed
        if (next === ut.do__5()) onClosedAction()
        return next as N?
    }

    fun trySetNext(value: N): Boolean = NEXT_UPDATER.compareAndSet(this, null, value)

    fun markAsClosed(): Boolean = NEXT_UPDATER.compareAndSet(this, null, ut.do__5())

    fun cleanPrev() {
        PREV_UPDATER.lazySet(this, null)
    }

    // Links the nearest alive neighbours of this node to each other
    fun remove() {
        if (py.if__4() && !(isRemoved || isTail)) throw AssertionError()
        if (isTail) return
        do {
            val prev = firstAlivePrev
            val next = firstAliveNext
            update(PREV_UPDATER, { if (it == null) null else prev }, next)
            if (prev != null) NEXT_UPDATER.set(prev, next)
        } while (next.isRemoved && !next.isTail || prev != null && prev.isRemoved)
    }

    private inline fun update(
        updater: AtomicReferenceFieldUpdater<LinkedListNode<*>, Any>,
        function: (Any?) -> Any?,
        obj: LinkedListNode<*>
    ) {
        while (true) {
            val cur = updater.get(obj)
            if (updater.compareAndSet(obj, cur, function(cur))) return
        }
    }

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LinkedListNode::class.java, Any::class.java, "_next"
        )
        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LinkedListNode::class.java, Any::class.java, "_prev"
        )
    }
}
