/*
 * Immutable int constant node: accept hands it to the visitor's visitConst, and toString prints
 * the value in brackets, such as [42].
 */
package unnamed;

public class IntLiteral extends AnnotationBase {
    public final int value;

    public IntLiteral(final int value) {
        this.value = value;
    }

    @Override
    public void accept(final KeywordVisitor visitor) throws VisitorException {
        visitor.visitConst(this);
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "[" + value + "]";
    }
}
