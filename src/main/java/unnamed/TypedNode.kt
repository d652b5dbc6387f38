/*
 * Model type that may carry a TypeKind, or null when none is set.
 */
package unnamed

interface TypedNode : ModelType {
	val type: TypeKind?
}
