/*
 * Wraps a SimpleType to stand for its non-null part, printed as "T & Any". The companion factory
 * decides whether a type can be wrapped and strips its nullability before wrapping it. Making the
 * wrapper nullable drops back to the nullable delegate. Replacing attributes or the delegate
 * builds a new wrapper that keeps the same flag. refine re-applies the factory to a replacement
 * type and falls back to a plain non-null type when wrapping is refused.
 */
package unnamed

/**
 * Type that keeps only the non-null values of its delegate, printed as `T & Any`.
 */
class DefinitelyNotNullType private constructor(
    val delegate: SimpleType,
    private val nullable: Boolean
) : DelegatingType(), MarkedType, FlexibleMarker {

    /**
     * True when the delegate's declaration is a classifier or its constructor is a type parameter.
     */
    override val isCapturedOrParam: Boolean
        get() = origin.declaration is ClassifierDescriptor ||
                origin.declaration.constructor is TypeParameterDescriptor

    override val origin: SimpleType
        get() = delegate

    override fun markNullable(nullable: Boolean): UnwrappedType = makeNullableAsSpecified(nullable)
    override fun replaceAttributesUnwrapped(newAttributes: AttributeList): UnwrappedType = replaceAttributes(newAttributes)

    /**
     * (T & Any)? collapses to T?, while a non-null request keeps this wrapper.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType =
        if (nullable) origin.makeNullableAsSpecified(true) else this

    override fun replaceAttributes(newAttributes: AttributeList): SimpleType {
        return DefinitelyNotNullType(origin.replaceAttributes(newAttributes), nullable)
    }

    /**
     * If the replacement cannot be wrapped, it is still returned with nullability removed.
     */
    override fun refine(replacement: KotlinType): KotlinType {
        return makeDefinitelyNotNull(replacement.unwrap(), nullable) ?: TypeUtils.makeNullableAsSpecified(replacement.unwrap(), false)
    }

    override fun replaceDelegate(delegate: SimpleType): DefinitelyNotNullType =
        DefinitelyNotNullType(delegate, nullable)

    override fun toString(): String = "$origin & Any"

    override val isDynamic: Boolean
        get() = false

    companion object {
        @JvmOverloads
        fun makeDefinitelyNotNull(
            type: UnwrappedType,
            forceDefinitelyNotNull: Boolean = false,
            useCaptured: Boolean = false
        ): DefinitelyNotNullType? {
            // An existing wrapper is returned as is. useCaptured skips the eligibility check. A
            // flexible type is wrapped through its lower bound, whose bounds are asserted to share
            // a declaration.
            return when {
                type is DefinitelyNotNullType -> type
                useCaptured || isDefinitelyNotNullable(type, forceDefinitelyNotNull) -> DefinitelyNotNullType(
                    type.lowerBoundIfFlexible().makeNullableAsSpecified(false), forceDefinitelyNotNull
                ).apply {
                    if (type is FlexibleType) {
                        assert(type.lowerBound.declaration == type.upperBound.declaration)
                    }
                }
                else -> null
            }
        }

        private fun isNotNullCandidate(type: UnwrappedType): Boolean {
            return type.declaration is ClassifierDescriptor ||
                    type.declaration.constructor is TypeParameterDescriptor ||
                    type is ErrorType ||
                    type is IntersectionType
        }

        /**
         * Intersections depend on having a not-null supertype, and uncaptured captured types
         * always qualify. Forced type parameters also need a not-null supertype. Other types
         * qualify only when NotNullChecker does not already report them not-null.
         */
        private fun isDefinitelyNotNullable(type: UnwrappedType, forceDefinitelyNotNull: Boolean): Boolean {
            if (!isNotNullCandidate(type)) return false
            if (type is IntersectionType) return hasNotNullSupertype(type)

            val captured = type.declaration.constructor as? CapturedType
            if (captured != null && !captured.isCaptured) return true

            if (forceDefinitelyNotNull && type.declaration.constructor is TypeParameterDescriptor) {
                return hasNotNullSupertype(type)
            }
            return !NotNullChecker.isNotNull(type)
        }
    }
}
