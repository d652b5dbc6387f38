package unnamed;

/**
 * The protocol parser to parse urlto protocol
 */
public final class UrlToParser extends HostValidator {
    /**
     * Parse the urlto format
     * @return urlto protocol if any, null otherwise
     */
    @Override
    public UrlCacheKey parse(Result2 pi) {
        String url = getText(pi);
        String category = null;
        // Only the all-lower and all-upper prefixes match.
        if (url.startsWith("urlto:") || url.startsWith("URLTO:")) {
            int colon2 = url.indexOf(':', 6);
            if (colon2 < 0) {
                // no separator after the category
                return null;
            }
            if (colon2 > 6) {
                category = url.substring(6, colon2);
            }
            url = url.substring(colon2 + 1);
            return new UrlCacheKey(url, category);
        }
        return null;
    }

}
