package unnamed

/** The supertypes that the reflection model's copies (TypedNode, TreeNode, NamedTypedValue) name; none of their members is called. */
interface ModelElement

interface ModelType

interface TypeKind

interface TypeOwner

interface ElementName
