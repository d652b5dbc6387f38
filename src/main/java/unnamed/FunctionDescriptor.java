/*
 * Declares what a function descriptor exposes: boolean modifier flags, its original and overridden
 * descriptors, its visibility, type substitution and copying. A copy is made either directly with
 * copy() or through a CopyBuilder. Each CopyBuilder setter returns the builder, so setter calls
 * chain and end in build(), which produces a descriptor of the builder's type D.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A function or a method.
 */
public interface FunctionDescriptor extends ChainLink {
    boolean isInline();

    boolean isInfix();

    boolean isOperator();

    boolean isTailrec();

    boolean isSuspend();

    boolean isExternal();

    boolean isActual();

    @Nullable
    FunctionDescriptor getOriginal();

    /**
     * The result is annotated nullable, so callers of substitute must handle a null descriptor.
     */
    @Nullable
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    @NotNull
    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    @NotNull
    @Override
    Descriptor getVisibility();

    @NotNull
    FunctionDescriptor copy();

    @NotNull
    CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    /**
     * D fixes the descriptor type that build returns, and every setter returns a builder of that
     * same type.
     */
    interface CopyBuilder<D extends FunctionDescriptor> {
        @NotNull
        CopyBuilder<D> setOwner(@NotNull unnamed.DeclarationDescriptor owner);

        @NotNull
        CopyBuilder<D> setModality(@NotNull Modality modality);

        @NotNull
        CopyBuilder<D> setVisibility(@NotNull Descriptor visibility);

        @NotNull
        CopyBuilder<D> setKind(@NotNull ChainLink.Kind kind);

        @NotNull
        CopyBuilder<D> setCopyOverrides();

        @NotNull
        CopyBuilder<D> setValueParameters(@NotNull List<ValueParameterDescriptor> parameters);


        @NotNull
        CopyBuilder<D> setName(@NotNull Name name);


        @NotNull
        CopyBuilder<D> setTypeParameters(@NotNull List<TypeParameterDescriptor> parameters);


        @NotNull
        CopyBuilder<D> setSourceElement(@NotNull SourceElement source);

        @NotNull
        CopyBuilder<D> setReturnType(@NotNull KotlinType type);

        @NotNull
        CopyBuilder<D> setAnnotations(@NotNull Annotations annotations);

        @NotNull
        CopyBuilder<D> setOriginal();

        @NotNull
        CopyBuilder<D> setSignatureChange();

        @NotNull
        CopyBuilder<D> setPreserveSourceElement();

        @NotNull
        CopyBuilder<D> setDropOriginal();


        @NotNull
        CopyBuilder<D> setHiddenFlag(boolean hidden);


        /**
         * Both receiver setters accept null according to their annotations.
         */
        @NotNull
        CopyBuilder<D> setExtensionReceiverParameter(@Nullable ValueProvider2 parameter);

        @NotNull
        CopyBuilder<D> setDispatchReceiverParameter(@Nullable ValueProvider2 parameter);

        @NotNull
        CopyBuilder<D> setOriginalDescriptor(@Nullable ChainLink descriptor);


        /**
         * Generic in V, so the type of the value matches the type parameter of its key.
         */
        @NotNull
        <V> CopyBuilder<D> putUserData(@NotNull FunctionDescriptor2.UserDataKey<V> key, V value);

        /**
         * build may return null according to its annotation.
         */
        @Nullable
        D build();
    }
}
