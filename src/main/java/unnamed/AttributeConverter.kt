/*
 * Declares conversion of annotations, with optional source name and format, into an attribute
 * filter.
 */
package unnamed

interface AttributeConverter {
fun toAttributes(
    annotations: Annotations,
    sourceName: SourceName? = null,
    sourceFormat: SourceFormat? = null,
): AttributeFilter
}
