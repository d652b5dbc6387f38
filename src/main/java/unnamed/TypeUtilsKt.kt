package unnamed

/**
 * Compares the underlying type of `this` with the one of [other].
 */
@SinceKotlin("1.1")
fun ReflectType.hasSameType(other: ReflectType): Boolean =
        (this as ReflectTypeImpl).type.equalTypes((other as ReflectTypeImpl).type)

/**
 * Returns this type with the given nullability.
 */
@SinceKotlin("1.1")
fun ReflectType.withNullability(markNullability: Boolean): ReflectType =
        (this as ReflectTypeImpl).withNullability(markNullability)

/**
 * Same check as [hasSameType] with the operands swapped.
 */
@SinceKotlin("1.1")
fun ReflectType.hasSameTypeReversed(other: ReflectType): Boolean =
        other.hasSameType(this)
