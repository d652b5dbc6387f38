/*
 * Combines several p3 delegates into one p3 view: a lookup returns the first delegate's non-null
 * match, emptiness needs every delegate empty, and iteration yields each delegate's items in list
 * order.
 */
package unnamed

class CompositeAnnotations constructor(@JvmField val delegates: List<p3>) : p3 {
    constructor(vararg delegates: p3) : this(delegates.toList()) {
    }

    override fun for__3(fqName: bn0): d3? {
        return delegates.asSequence().mapNotNull { it.for__3(fqName) }.firstOrNull()
    }

    override fun isEmpty(): Boolean {
        return delegates.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<d3> {
        return delegates.asSequence().flatMap { it.asSequence() }.iterator()
    }

    override fun j(fqName: bn0): Boolean {
        return delegates.asSequence().any { it.j(fqName) }
    }
}
