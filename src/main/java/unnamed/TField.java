/*
 * Holds the immutable name, type code and id of one field, with a readable toString.
 */
package unnamed;

public class TField {
    public final String name;
    public final byte type;
    public final short fieldId;

    public TField() {
        // The default has an empty name and zero type and id.
        this("", (byte) 0, (short) 0);
    }

    public TField(String name, byte type, short fieldId) {
        this.name = name;
        this.type = type;
        this.fieldId = fieldId;
    }

    @Override
    public String toString() {
        // For example, name "id", type 8 and id 1 give <TField name:'id' type:8 field-id:1>.
        return "<TField name:'" + name + "' type:" + type + " field-id:" +
                fieldId + ">";
    }
}
