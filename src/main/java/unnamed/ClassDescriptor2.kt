package unnamed

import kotlin.SinceKotlin

/**
 * A class reference with its members, constructors, type parameters, supertypes and modifiers.
 */
public interface ClassDescriptor2<T : Any> : ReflectContainer, ReflectAnnotated, ReflectClassifier {

    val qualifiedName: String?

    val simpleName: String?

    override val members: Collection<ReflectCallable<*>>

    val constructors: Collection<ReflectFunction<T>>

    val typeParameters: List<ReflectTypeParameter>

    val supertypes: List<ReflectType>

    val visibility: ReflectVisibility?

    val isFinal: Boolean
    val isOpen: Boolean
    val isAbstract: Boolean
    val isPublic: Boolean
    val isInner: Boolean
    val isData: Boolean
    val isFun: Boolean
    val isNative: Boolean
    val isSealed: Boolean

    val sealedSubclasses: List<ClassDescriptor2<out T>>

    /**
     * The singleton instance of this class, or null if there is none.
     */
    val objectInstance: T?

    /**
     * Returns true if the given object is an instance of this class.
     */
    @SinceKotlin("1.1")
    fun isInstance(value: Any?): Boolean

    public val nestedClasses: Collection<ClassDescriptor2<*>>

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
