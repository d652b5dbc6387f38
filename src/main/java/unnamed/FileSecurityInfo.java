/*
 * Immutable Wi-Fi message with a name, address, key and secured flag, which serialize flattens
 * through the inherited appendField in a fixed order.
 */
package unnamed;

/**
 * Wi-Fi message carrying a name, an address, a key and a secured flag.
 */
public final class FileSecurityInfo extends BaseMessage {

    public final String name;
    public final String address;
    public final String key;
    public final boolean secured;

    /**
     * Defaults secured to false; note the arguments run address, then name, while serialize writes
     * name first.
     */
    public FileSecurityInfo(final String address,
                            final String name,
                            final String key) {
        this(address, name, key, false);
    }

    public FileSecurityInfo(final String address,
                     final String name,
                     final String key,
                     final boolean secured) {
        super(NetworkType.WIFI);
        this.name = name;
        this.address = address;
        this.key = key;
        this.secured = secured;
    }

    public String getName() {
        return name;
    }

    public boolean isSecured() {
        return secured;
    }

    @Override
    public String serialize() {
        // Field order is name, address, key, then "true" or "false"; any reader must use that same
        // order. 80 is only the initial capacity.
        final StringBuilder serialized = new StringBuilder(80);
        appendField(name, serialized);
        appendField(address, serialized);
        appendField(key, serialized);
        appendField(Boolean.toString(secured), serialized);
        return serialized.toString();
    }

    public String getAddress() {
        return address;
    }

    public String getKey() {
        return key;
    }
}
