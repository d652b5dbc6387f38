/*
 * Immutable record of product label data, every value kept as a string plus a map of other fields,
 * tagged for its base class with NetworkType.PRODUCT. Getters return the stored values directly.
 * equals and hashCode are built from the same set of fields through two null-safe static helpers,
 * which keeps them consistent with each other.
 */
package unnamed;

import java.util.Map;

public final class ProductInfo extends BaseMessage
{
    public static final String POUND = "LB";
    public static final String KILOGRAM = "KG";
    public final String rawText;
    public final String productId;
    public final String sscc;
    public final String lotNumber;
    public final String productionDate;
    public final String packagingDate;
    public final String bestBeforeDate;
    public final String expirationDate;
    public final String weight;
    public final String weightType;
    public final String weightIncrement;
    public final String price;
    public final String priceIncrement;
    public final String priceCurrency;
    public final Map<String, String> otherFields;

    public ProductInfo(String rawText, String productId, String sscc, String lotNumber, String productionDate, String packagingDate, String bestBeforeDate, String expirationDate, String weight, String weightType, String weightIncrement, String price, String priceIncrement, String priceCurrency, Map<String, String> otherFields)
    {
        // Fixes the message kind for every instance, so callers of the base class can tell this
        // type apart.
        super(NetworkType.PRODUCT);
        this.rawText = rawText;
        this.productId = productId;
        this.sscc = sscc;
        this.lotNumber = lotNumber;
        this.productionDate = productionDate;
        this.packagingDate = packagingDate;
        this.bestBeforeDate = bestBeforeDate;
        this.expirationDate = expirationDate;
        this.weight = weight;
        this.weightType = weightType;
        this.weightIncrement = weightIncrement;
        this.price = price;
        this.priceIncrement = priceIncrement;
        this.priceCurrency = priceCurrency;
        // The map is stored as given, not copied, so later changes by the caller show through
        // getOtherFields and alter equals and hashCode.
        this.otherFields = otherFields;
    }

    public String getPriceCurrency()
    {
        return priceCurrency;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getPriceIncrement()
    {
        return priceIncrement;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductionDate()
    {
        return productionDate;
    }

    @Override
    public String getDisplayText()
    {
        // String.valueOf turns a null rawText into the text "null" rather than returning null.
        return String.valueOf(rawText);
    }

    public String getLotNumber()
    {
        return lotNumber;
    }

    // The raw text and the packaging date take no part in equality.
    @Override
    public boolean equals(Object obj)
    {
        // A null argument fails instanceof and returns false; the class is final, so the check
        // cannot match a subclass with other rules.
        if(!(obj instanceof ProductInfo))
            return false;
        ProductInfo other = (ProductInfo) obj;
        // Comparison stops at the first field that differs.
        return
                objectsEqual(productId, other.productId) &&
                objectsEqual(sscc, other.sscc) &&
                objectsEqual(lotNumber, other.lotNumber) &&
                objectsEqual(productionDate, other.productionDate) &&
                objectsEqual(bestBeforeDate, other.bestBeforeDate) &&
                objectsEqual(expirationDate, other.expirationDate) &&
                objectsEqual(weight, other.weight) &&
                objectsEqual(weightType, other.weightType) &&
                objectsEqual(weightIncrement, other.weightIncrement) &&
                objectsEqual(price, other.price) &&
                objectsEqual(priceIncrement, other.priceIncrement) &&
                objectsEqual(priceCurrency, other.priceCurrency) &&
                objectsEqual(otherFields, other.otherFields);
    }

    public String getRawText()
    {
        return rawText;
    }

    public String getPackagingDate()
    {
        return packagingDate;
    }

    @Override
    public int hashCode()
    {
        // XOR of the field hashes: swapped values collide, so productId "A" with sscc "B" hashes
        // like productId "B" with sscc "A", and two fields holding equal values cancel each other
        // out.
        return 0 ^
                hashOf(productId) ^
                hashOf(sscc) ^
                hashOf(lotNumber) ^
                hashOf(productionDate) ^
                hashOf(bestBeforeDate) ^
                hashOf(expirationDate) ^
                hashOf(weight) ^
                hashOf(weightType) ^
                hashOf(weightIncrement) ^
                hashOf(price) ^
                hashOf(priceIncrement) ^
                hashOf(priceCurrency) ^
                hashOf(otherFields);
    }

    public static boolean objectsEqual(Object obj1, Object obj2)
    {
        // Null equals only null; otherwise the first object's equals decides.
        if(obj1 == null)
            return (obj2 == null);
        return obj1.equals(obj2);
    }

    public static int hashOf(Object obj)
    {
        // A null field adds 0 to the hash.
        return obj == null ? 0 : obj.hashCode();
    }

    public String getWeightIncrement()
    {
        return weightIncrement;
    }

    public String getWeightType()
    {
        return weightType;
    }

    public String getSscc()
    {
        return sscc;
    }

    public String getPrice()
    {
        return price;
    }

    public Map<String, String> getOtherFields()
    {
        // Returns the stored map itself, so edits to it change this object.
        return otherFields;
    }

    public String getBestBeforeDate()
    {
        return bestBeforeDate;
    }

    public String getWeight()
    {
        return weight;
    }
}
