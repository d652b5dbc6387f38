package unnamed

/** The supertypes that the runtime copies (Chainable, ChannelLike, ResumableOwner, ServiceContract) name; none of their members is called. */
interface ChainNode

interface ChainLink

interface ChannelBase

interface ResumableBase

interface BaseContract

/** A node of a tree whose kind tells how its children are laid out ([childKind] in Codes). */
interface Node {
    val parent: Node
    val kind: Int
}
