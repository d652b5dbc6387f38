/*
 * Model type with a label, an optional owner, a description, a visibility flag and child types.
 */
package unnamed

interface TreeNode : ModelType {

	val label: String

	val owner: TypeOwner?

	val description: String

	val isVisible: Boolean

	val children: List<ModelType>

}
