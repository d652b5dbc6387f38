/*
 * Describes a function declaration: its context, extension and dispatch receivers, value and type
 * parameters, return type, suspend flag and the descriptors it overrides, plus extra data looked
 * up by key. UserDataKey is an empty marker whose type parameter ties each key to the type
 * getUserData returns for it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor2 extends DeclarationDescriptor, VisibilityAware, CopyableDescriptor<FunctionDescriptor2> {
    @NotNull
    List<ValueProvider2> getContextReceivers();

    @Nullable
    ValueProvider2 getExtensionReceiverParameter();

    @NotNull
    FunctionDescriptor2 copy();

    @NotNull
    List<ValueParameterDescriptor> getValueParameters();


    boolean isSuspend();


    @Nullable
    ValueProvider2 getDispatchReceiverParameter();

    @Nullable
    KotlinType getReturnType();


    @NotNull
    List<TypeParameterDescriptor> getTypeParameters();

    @NotNull
    Collection<? extends FunctionDescriptor2> getOverriddenDescriptors();


    @Nullable
    <V> V getUserData(UserDataKey<V> key);

    interface UserDataKey<V> {
    }
}
