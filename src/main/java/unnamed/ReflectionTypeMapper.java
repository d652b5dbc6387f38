/*
 * Implements the ReflectionTypeFactory hooks. Class, package and Java-class-backed type lookups
 * are delegated to ReflectionCache, and other types are built by TypeBuilder or Classifiers.
 * Callable and property references are wrapped in Reflected*Impl objects bound to the container
 * that getContainingClass picks. createTypeImpl does not create anything; it finds an existing
 * type parameter by name on a class or callable. registerBuiltins clears ReflectionCache and
 * ModuleCache.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ReflectionTypeMapper extends ReflectionTypeFactory {

    @Override
    public ReflectedClass getClassifierNamed(Class owner, String name) {
        // The name argument is ignored; the lookup is keyed by the owner class alone.
        return ReflectionCache.getOrCreateClass(owner);
    }

    @Override
    public ReflectedType withUpperBound(ReflectedType lowerBound, ReflectedType upperBound) {
        return TypeBuilder.createPlatformType(lowerBound, upperBound);
    }

    @Override
    public void setArguments(TypeParameter type, List<ReflectedType> arguments) {
    }

    @Override
    public ReflectedType mutableCollectionType(ReflectedType type) {
        return TypeBuilder.createMutableCollectionType(type);
    }

    @Override
    public ReflectedType nothingType(ReflectedType type) {
        return TypeBuilder.createNothingType(type);
    }

    @Override
    public String renderLambdaToString(FunctionBase type) {
        // The descriptor is rendered only when both the reflection and the FunctionImpl conversion
        // return non-null. Otherwise the superclass rendering is used.
        ReflectedFunction kFunction = LambdaReflection.reflect(type);
        if (kFunction != null) {
            ReflectedFunctionImpl fun = FunctionUtil.asFunctionImpl(kFunction);
            if (fun != null) {
                return LambdaRenderer.INSTANCE.render(fun.getDescriptor());
            }
        }
        return super.renderLambdaToString(type);
    }

    @Override
    public String lambdaToString(Lambda type) {
        // Shares the descriptor rendering and the superclass fallback of renderLambdaToString.
        return renderLambdaToString(type);
    }

    @Override
    public ReflectedMutableProperty0 mutableProperty0(MutablePropertyReference0 type) {
        return new ReflectedMutableProperty0Impl<>(getContainingClass(type), type.getName(), type.getSignature(), type.getBoundReceiver());
    }

    @Override
    public ReflectedProperty1 property1(PropertyReference1 typeParameter) {
        return new ReflectedProperty1Impl<>(getContainingClass(typeParameter), typeParameter.getName(), typeParameter.getSignature(), typeParameter.getBoundReceiver());
    }

    @Override
    public ReflectedFunction function(FunctionReference callable) {
        return new ReflectedFunctionImpl(getContainingClass(callable), callable.getName(), callable.getSignature(), callable.getBoundReceiver());
    }

    @Override
    public ReflectedProperty0 property0(PropertyReference0 reference) {
        return new ReflectedProperty0Impl<>(getContainingClass(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public ReflectedProperty2 property2(PropertyReference2 property) {
        // Unlike the zero- and one-receiver variants, two-receiver property references are built
        // without a bound receiver.
        return new ReflectedProperty2Impl<>(getContainingClass(property), property.getName(), property.getSignature());
    }

    @Override
    public ReflectedMutableProperty1 mutableProperty1(MutablePropertyReference1 property) {
        return new ReflectedMutableProperty1Impl<>(getContainingClass(property), property.getName(), property.getSignature(), property.getBoundReceiver());
    }

    @Override
    public ReflectedMutableProperty2 mutableProperty2(MutablePropertyReference2 property) {
        return new ReflectedMutableProperty2Impl<>(getContainingClass(property), property.getName(), property.getSignature());
    }

    @Override
    public ReflectedClass createClass(Class jClass) {
        return new ReflectedClassImpl<>(jClass);
    }

    @Override
    public ReflectedClass createClass(Class jClass, String name) {
        // The name is ignored, so this overload builds the same object as createClass(Class).
        return new ReflectedClassImpl<>(jClass);
    }

    @Override
    public DeclarationContainer getOrCreatePackage(Class declaringClass, String signature) {
        // The signature is ignored, and packages are looked up by declaring class only.
        return ReflectionCache.getOrCreatePackage(declaringClass);
    }

    @Override
    public ReflectedType typeOf(Classifier classifier, List<TypeProjection> arguments, boolean isMarkedNullable) {
        // Classifiers backed by a Java class go through the cached lookup. Any other classifier
        // gets a type built directly by Classifiers.createType.
        if (classifier instanceof JavaClassHolder) {
            return ReflectionCache.getOrCreateType(((JavaClassHolder) classifier).getJavaClass(), arguments, isMarkedNullable);
        }
        return Classifiers.createType(classifier, arguments, isMarkedNullable, Collections.emptyList());
    }

    @Override
    public TypeParameter createTypeImpl(Object container, String name, Variance up, boolean reified) {
        // Despite its name, upBounds holds the container's type parameters. The up and reified
        // arguments play no part in the lookup.
        Iterable upBounds;
        if (container instanceof ReflectedClass) {
            upBounds = ((ReflectedClass) container).getTypeParameters();
        } else if (container instanceof ReflectedCallable) {
            upBounds = ((ReflectedCallable) container).getTypeParameters();
        } else {
            throw new IllegalArgumentException("Type parameter container must be a class or a callable: " + container);
        }
        // Returns the first parameter whose name matches. For example, name "T" on a class with
        // parameters K and T returns the second one. If none matches, the loop ends and the
        // exception below is thrown.
        for (Object obj : upBounds) {
            TypeParameter typeParameter = (TypeParameter) obj;
            if (typeParameter.getName().equals(name)) {
                return typeParameter;
            }
        }
        throw new IllegalArgumentException("Type parameter " + name + " is not found in container: " + container);
    }

    @Override
    public ReflectedClass getOrCreateClass(Class jClass) {
        return ReflectionCache.getOrCreateClass(jClass);
    }

    // Falls back to the empty container when the owner is not a reflected container.
    public static ReflectedContainer getContainingClass(CallableReference callable) {
        DeclarationContainer owner = callable.getOwner();
        return owner instanceof ReflectedContainer ? (ReflectedContainer) owner : EmptyContainer.INSTANCE;
    }

    public static void registerBuiltins() {
        // ReflectionCache is reset before ModuleCache; this method adds no entries itself.
        ReflectionCache.reset();
        ModuleCache.reset();
    }
}
