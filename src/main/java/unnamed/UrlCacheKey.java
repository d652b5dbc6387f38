/*
 * Cache key message built from a tag and a normalized URL, where the constructor applies
 * normalizeUrl to the URL before storing it.
 */
package unnamed;

import java.util.regex.Pattern;

public final class UrlCacheKey extends BaseMessage {
    public final String url;
    public final String tag;

    public UrlCacheKey(String url, String tag) {
        super(NetworkType.URI);
        this.url = normalizeUrl(url);
        this.tag = tag;
    }

    public static String normalizeUrl(String url) {
        String trimUrl = url.trim();
        int colonIndex = trimUrl.indexOf(':');
        if (colonIndex < 0) {
            return "http://" + trimUrl;
        }
        if (isHostAt(trimUrl, colonIndex)) {
            return "http://" + trimUrl;
        }
        return trimUrl;
    }

    /**
     * Passes the text between the colon and the next slash, or the end of the string, to
     * HostValidator.isPortNumber. For "host:8080/x" the colon is at 4, so the region is "8080",
     * with offset 5 and length 4; a match means the text has no scheme and gets prefixed.
     */
    public static boolean isHostAt(String trimUrl, int colonIndex) {
        int slashIndex = trimUrl.indexOf('/', colonIndex + 1);
        if (slashIndex < 0) {
            slashIndex = trimUrl.length();
        }
        return HostValidator.isPortNumber(trimUrl, colonIndex + 1, slashIndex - (colonIndex + 1));
    }

    public static final Pattern userInfoPattern = Pattern.compile(":/*([^/@]+)@[^/]+");

    public boolean hasUserInfo() {
        return userInfoPattern.matcher(url).find();
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String buildKey() {
        // The tag is appended first and then the URL, so two keys with the same URL but different
        // tags differ.
        StringBuilder builder = new StringBuilder(30);
        appendValue(tag, builder);
        appendValue(url, builder);
        return builder.toString();
    }
}
