package unnamed;

/**
 * Cache policy of a request.
 */
public enum CachePolicy {
    /** Network only; nothing is read from or written to the cache. */
    DEFAULT,
    /** A valid cached response is used without a network request; otherwise the network, then cached. */
    USE_CACHE_ONLY,
    /** The network first; the cached response is used when the request fails. */
    USE_CACHE_AFTER_FAILURE
}
