/*
 * Immutable telephone record of country, region and number, tagged as NetworkType.TEL through
 * BaseMessage.
 */
package unnamed;

public final class PhoneRecord extends BaseMessage{
    public final String country;
    public final String region;
    public final String number;

    public PhoneRecord(final String country, final String region, final String number) {
        super(NetworkType.TEL);
        this.country = country;
        this.region = region;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Region is left out of the canonical string; only country and then number are passed to
     * appendPart.
     */
    @Override
    public String toCanonicalString() {
        StringBuilder content = new StringBuilder(20);
        appendPart(country, content);
        appendPart(number, content);
        return content.toString();
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }
}
