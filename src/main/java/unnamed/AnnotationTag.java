/*
 * Abstract base that stores one fixed label and prints it with a leading at sign, so a label
 * "Keep" prints as "@Keep".
 */
package unnamed;

public abstract class AnnotationTag extends AnnotationBase {

    public final String label;

    public AnnotationTag(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return "@" + this.label;
    }
}
