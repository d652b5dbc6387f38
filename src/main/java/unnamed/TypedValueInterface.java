/*
 * Marker interface that adds no members to ParserBase.
 */
package unnamed;

public interface TypedValueInterface extends ParserBase {
}
