/*
 * Builds reflection-style class and type descriptors from Java classes, and passes already-typed
 * objects back as their view types. The type methods create new TypeDescriptorImpl instances
 * rather than changing their argument; makeCovariant and makeContravariant OR in flag bits 4 and
 * 2, and withUpperBound swaps the bound. These methods cast their argument, so they need
 * TypeDescriptorImpl (or TypeImplReference for setArguments); any other implementation fails with
 * ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.SinceKotlin;

public class ReflectionTypeFactory {

    public DeclarationContainer createTypeParameter(Class container, String name) {
        return new ContainerReference(container, name);
    }

    @SinceKotlin(version = "1.6")
    public TypeDescriptor makeCovariant(TypeDescriptor type) {
        final TypeDescriptorImpl impl = (TypeDescriptorImpl) type;
        return new TypeDescriptorImpl(
                type.getClassifier(),
                type.getArguments(),
                impl.getUpperBound(),
                impl.getFlags() | 4);
    }

    @SinceKotlin(version = "1.6")
    public TypeDescriptor withUpperBound(TypeDescriptor type, TypeDescriptor bound) {
        return new TypeDescriptorImpl(
                type.getClassifier(),
                type.getArguments(),
                bound,
                ((TypeDescriptorImpl) type).getFlags());
    }

    public ClassInfo createKClass(Class classReference) {
        return new JavaClassReference(classReference);
    }

    @SinceKotlin(version = "1.6")
    public TypeDescriptor makeContravariant(TypeDescriptor type) {
        final TypeDescriptorImpl impl = (TypeDescriptorImpl) type;
        return new TypeDescriptorImpl(
                type.getClassifier(),
                type.getArguments(),
                impl.getUpperBound(),
                impl.getFlags() | 2);
    }

    public ClassInfo createKClassWithName(Class container, String typeParams) {
        // The second argument is ignored here and in createKClassNamed, so the result depends only
        // on the class.
        return new JavaClassReference(container);
    }

    @SinceKotlin(version = "1.4")
    public void setArguments(TypeImpl kType, List<TypeDescriptor> arguments) {
        ((TypeImplReference) kType).setArguments(arguments);
    }

    @SinceKotlin(version = "1.4")
    public TypeDescriptor createKType(Classifier classifier, List<TypeArgument> arguments, boolean isMarkedNullable) {
        return new TypeDescriptorImpl(classifier, arguments, isMarkedNullable);
    }

    public ClassInfo createKotlinClass(Class classReference) {
        return new JavaClassReference(classReference);
    }

    @SinceKotlin(version = "1.4")
    public TypeImpl createTypeImpl(Object classifier, String arguments, Variance variance, boolean varargs) {
        return new TypeImplReference(classifier, arguments, variance, varargs);
    }

    // Name of the object's first generic interface, without the Kotlin functions package prefix.
    @SinceKotlin(version = "1.3")
    public String getFunctionInterfaceName(FunctionValue name) {
        // An object whose class implements no interfaces makes the [0] index throw. For a
        // parameterized interface the text looks like "kotlin.jvm.functions.Function1<...>" and
        // becomes "Function1<...>"; a plain Class prints as "interface ..." and is returned
        // unchanged.
        final String typeName = name.getClass().getGenericInterfaces()[0].toString();
        final String prefix = FUNCTIONS_PACKAGE;
        return typeName.startsWith(prefix)
                ? typeName.substring(prefix.length())
                : typeName;
    }

    public ClassInfo createKClassNamed(Class container, String arguments) {
        return new JavaClassReference(container);
    }

    @SinceKotlin(version = "1.1")
    public String getTypeName(LambdaValue function) {
        return getFunctionInterfaceName(function);
    }

    public ClassifierView asKClassifier(ClassifierSource type) {
        // Each of these view methods returns its argument as is; the conversion compiles only
        // because each source type is a subtype of the returned view type.
        return type;
    }

    public ArgumentsView getArguments(ArgumentsSource type) {
        return type;
    }

    public TypeParameterView asKTypeParameter(TypeParameterSource type) {
        return type;
    }

    public AnnotatedView asKAnnotated(AnnotatedSource type) {
        return type;
    }

    public ClassifierHolder getClassifier(ClassifierHolderSource type) {
        return type;
    }

    public TypeProjectionView asKTypeProjection(TypeProjectionSource type) {
        return type;
    }

    public TypeView asKType(TypeSource type) {
        return type;
    }

    public static final String FUNCTIONS_PACKAGE = "kotlin.jvm.functions.";
}
