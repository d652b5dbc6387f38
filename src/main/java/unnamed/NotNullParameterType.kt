/*
 * Marks a wrapped SimpleType as a not-null parameter type. It never reports itself dynamic and
 * always reports captured-or-param. Asking for nullable gives the nullable delegate, and asking
 * for non-null returns this wrapper. Replacing attributes or the delegate rewraps the result.
 */
package unnamed

class NotNullParameterType(private val delegate: SimpleType) : DelegatingType(), ServiceContract {

    override val isDynamic: Boolean
        get() = false
    override val isCapturedOrParam: Boolean
        get() = true

    override fun markNullable(nullable: Boolean): UnwrappedType = makeNullableAsSpecified(nullable)
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType = if (nullable) origin.makeNullableAsSpecified(true) else this
    override fun replaceAttributes(newAttributes: AttributeList): SimpleType = replaceAttributesUnwrapped(newAttributes)
    override val origin: SimpleType
        get() = delegate
    
    /**
     * A replacement that is neither a nullable candidate nor has a not-null supertype passes
     * through unwrapped. For a flexible type, each bound is wrapped separately and the original
     * attributes are kept.
     */
    override fun refine(replacement: KotlinType): KotlinType {
        val unwrapped: UnwrappedType = replacement.unwrap()

        if (!unwrapped.isNullableCandidate() && !hasNotNullSupertype(unwrapped)) return unwrapped
        return when(unwrapped) {
            is SimpleType -> wrapDelegate(unwrapped)
            is FlexibleType -> TypeWrapper.wrap(FlexibleTypeFactory.create(
                wrapDelegate(unwrapped.lowerBound),
                wrapDelegate(unwrapped.upperBound)
            ), TypeWrapper.getAttributes(unwrapped))
            else -> error("Incorrect type: $unwrapped")
        }
    }

    /**
     * The type always loses nullability, but only a nullable candidate is wrapped again.
     */
    private fun wrapDelegate(type: SimpleType): SimpleType {
        val notNullType = type.makeNullableAsSpecified(false);
        if (!type.isNullableCandidate()) return notNullType
        return NotNullParameterType(notNullType)
    }

    override fun replaceAttributesUnwrapped(newAttributes: AttributeList): NotNullParameterType {
        return NotNullParameterType(origin.replaceAttributes(newAttributes))
    }

    override fun replaceDelegate(delegate: SimpleType): NotNullParameterType {
        return NotNullParameterType(delegate)
    }
}
