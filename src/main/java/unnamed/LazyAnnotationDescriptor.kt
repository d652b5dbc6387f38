/*
 * Annotation descriptor whose argument map is built lazily through the storage manager and then
 * cached. An array argument or a single value argument is turned into mapped constants and stored
 * under one fixed argument name.
 */
package unnamed

class LazyAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: AnnotationContext
) : AnnotationDescriptorBase(c, annotation, SourceElement.Defaults.NO_SOURCE) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.storageManager.createLazyValue {
        // A single argument is wrapped in a list so that both forms go through the same mapper
        val value =
            when (argumentValue) {
                is ArrayAnnotationArgument -> {
                    AnnotationArgumentMapper.mapArguments((argumentValue as ArrayAnnotationArgument).elements)
                }
                is ValueAnnotationArgument -> {
                    AnnotationArgumentMapper.mapArguments(listOf(argumentValue))
                }
                else -> {
                    null
                }
            }
        // Other argument kinds give null here, so the descriptor reports an empty map instead of
        // an entry with no value.
        value
            ?.let { mapOf(AnnotationNames.argumentName to it) }
            ?: emptyMap()
    }
}
