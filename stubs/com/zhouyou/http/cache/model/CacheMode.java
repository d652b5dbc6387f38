// Stand-in for RxEasyHttp (com.zhouyou.http) CacheMode; only the constants the project uses.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE,
    ONLYREMOTE,
    FIRSTCACHE,
    CACHEANDREMOTEDISTINCT
}
