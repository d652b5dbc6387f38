/*
 * Marker type that adds no members to SpecBase.
 */
package unnamed;

public interface ViewSpec extends SpecBase {
}
