/*
 * Chain-link descriptor whose configure call takes the receiver, parameter and return types plus
 * optional user data, and returns a descriptor.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigurableDescriptor extends ChainLink {

   @NotNull
   ConfigurableDescriptor configure(@Nullable KotlinType receiverType, @NotNull List<KotlinType> parameterTypes, @NotNull KotlinType returnType, @Nullable KeyedMap<FunctionDescriptor2.UserDataKey<?>, ?> userData);
}
