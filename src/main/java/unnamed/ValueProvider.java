/*
 * Fixes TypedProvider's type argument to Result and adds no members.
 */
package unnamed;

public interface ValueProvider extends TypedProvider<Result> {

}
