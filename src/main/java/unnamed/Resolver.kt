/*
 * Looks up class descriptors, checks whether a scope and filter are accepted, and lists
 * candidates.
 */
package unnamed

interface Resolver {
    fun resolve(request: ResolveRequest): ClassDescriptor?

    fun accepts(scope: Scope, filter: Filter): Boolean

    fun candidates(scope: Scope): Collection<ClassDescriptor>
}
