/*
 * Mutable shape numbers: boxed Float fields start null, primitive floats zero, fallbackValue -1.
 */
package unnamed;

public class ShapeValues {
    public float cornerValue;
    public Float fillValue;
    public Float strokeValue;
    public float gradientValue;
    public Float startValue;
    public Float shadowValue;
    public float fallbackValue = -1;
}
