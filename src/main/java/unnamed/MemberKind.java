package unnamed;

/**
 * An enumeration of the different kinds of members supported.
 */
public enum MemberKind {
    /** The function member kind. */
    FUNCTION,

    /** The property member kind. */
    PROPERTY,

    /** The property getter member kind. */
    PROPERTY_GETTER,

    /** The property setter member kind. */
    PROPERTY_SETTER;
}
