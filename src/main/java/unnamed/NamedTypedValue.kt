/*
 * Model element that carries an optional name, a type and a nullability flag.
 */
package unnamed

interface NamedTypedValue : ModelElement {

	val name: ElementName?

	val type: ModelType

	val isNullable: Boolean

}
