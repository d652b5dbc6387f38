/*
 * Holds one fixed string and formats it into an XPath text() predicate.
 */
package unnamed;

public abstract class XPathTextSelector extends AnnotationBase {
    public final String value;

    public XPathTextSelector(String value) {
        this.value = value;
    }

    /**
     * The value is placed between single quotes. For example, with value abc, textPredicate("=")
     * returns [text()='abc'].
     */
    public String textPredicate(String functionName) {
        return "[text()" + functionName + "'" + this.value + "']";
    }

    public String getValue() {
        return this.value;
    }
}
