/*
 * Final subclass of FaceConfig that adds no members of its own.
 */
package unnamed;

public final class DefaultFaceConfig extends FaceConfig{

}
