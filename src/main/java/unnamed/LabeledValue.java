/*
 * A StringStore that also exposes a label string through getLabel.
 */
package unnamed;

public interface LabeledValue extends StringStore{
    String getLabel();
}
