/*
 * Wraps one final string value, empty when built with no argument.
 */
package unnamed;

public final class Label {
    public final String value;

    public Label() {
        this("");
    }

    public Label(String value) {
        this.value = value;
    }
}
