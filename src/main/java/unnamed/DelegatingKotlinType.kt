/*
 * Forwards every listed type property to a delegate that subclasses supply.
 */
package unnamed

abstract class DelegatingKotlinType : KotlinType() {
    abstract val delegate: KotlinType

    public override val arguments: List<KParameterInfo>
        get() = delegate.arguments

    public override val attributes: AttributeList
        get() = delegate.attributes

    public override val constructor: TypeConstructor
        get() = delegate.constructor

    public override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    open val isComputed: Boolean
        get() = true

    /**
     * Walks through nested delegating types to the first non-delegating one; if that is not an
     * UnwrappedType, the cast throws ClassCastException.
     */
    final override fun unwrap(): UnwrappedType {
        var result: KotlinType = delegate
        while (result is DelegatingKotlinType) {
            result = result.delegate
        }
        return result as UnwrappedType
    }

    public override val memberScope: MemberScope
        get() = delegate.memberScope

    /**
     * With isComputed false the delegate is not read, and only a placeholder is printed.
     */
    override fun toString() = if (isComputed) delegate.toString() else "<Not computed yet>"
}
