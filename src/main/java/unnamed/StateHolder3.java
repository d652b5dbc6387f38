/*
 * Mutable holder for a name, a count, an enabled flag and an int array, with a getter and setter
 * for each.
 */
package unnamed;

public final class StateHolder3 {

    public String name;

    public int count;

    public boolean enabled;

    public int[] values;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through getValues.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int[] getValues() {
        return values;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
