/*
 * Describes a parameter by optionality, kind and type, and can return a copy with its type
 * replaced.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface KParameterInfo extends ParameterElement {
    boolean isOptional();

    @NotNull
    DeclarationDescriptor getKind();

    @NotNull
    KotlinType getType();

    @NotNull
    KParameterInfo withType(@NotNull TypeReplacement replacement);
}
