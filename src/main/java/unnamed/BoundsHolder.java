/*
 * Plain mutable holder for four float edges, a start and an end value of type T, and a weight;
 * setBounds fills them all in one call and the getters or public fields read them back.
 */
package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Holds a start and an end value together with their float bounds and weight.
 */
public class BoundsHolder<T> {
    
    public float left;
    
    public float top;
    
    public T startValue;
    
    public T endValue;
    
    public float right;
    
    public float bottom;
    
    public float weight;
    
    /**
     * Leaves every float at 0 and both values null until setBounds is called.
     */
    public BoundsHolder() {
    
    }

    /**
     * Overwrites every field, so nothing from an earlier call survives, and returns this so a
     * fresh or reused holder can be filled and passed on in one expression.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BoundsHolder<T> setBounds(float left, float top, T startValue, T endValue,
                                     float right, float bottom, float weight) {
        this.left = left;
        this.top = top;
        this.startValue = startValue;
        this.endValue = endValue;
        this.right = right;
        this.bottom = bottom;
        this.weight = weight;
        return this;
    }
    
    public float getLeft() {
        return left;
    }
    
    public float getTop() {
        return top;
    }
    
    public T getStartValue() {
        return startValue;
    }
    
    public float getBottom() {
        return bottom;
    }
    
    public T getEndValue() {
        return endValue;
    }
    
    public float getRight() {
        return right;
    }
    
    public float getWeight() {
        return weight;
    }
}
