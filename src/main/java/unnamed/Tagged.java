/*
 * Marker type that adds no members to RichDynamicMessageOrBuilder.
 */
package unnamed;

public interface Tagged extends RichDynamicMessageOrBuilder {
}
