/*
 * An immutable name and value pair implementing NamedEntry; the name is required, but the value
 * may be null.
 */
package unnamed;

public class NamedValue implements NamedEntry {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        // Rejecting null here guarantees that getName never returns null.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
