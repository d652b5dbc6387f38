/*
 * Builds lazy Java annotations for an owner, bound to this resolver context.
 */
package unnamed

fun ResolverContext.resolveAnnotations(annotationsOwner: AnnotationOwner): Annotations =
    LazyJavaAnnotations(this, annotationsOwner)
