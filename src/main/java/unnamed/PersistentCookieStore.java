/*
 * Keeps cookies in a host-keyed map of name-to-cookie maps and mirrors each host as a string set
 * in a private preferences file. The constructor reloads every stored host, each add or persist
 * rewrites that host's set, and get scans all hosts for live cookies that match the URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in the app's SharedPreferences, so they outlive the process.
 */
public class PersistentCookieStore {
    public final SharedPreferences preferences;
    public final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Stored keys are hosts, so a URL is rebuilt from each one to let Cookie.parse check
            // the cookie's domain; keys that don't parse and values that aren't sets are skipped.
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            if (url == null || !(entry.getValue() instanceof Set)) {
                continue;
            }
            for (Object text : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, String.valueOf(text));
                if (cookie != null) {
                    hostCookies(entry.getKey()).put(cookie.name(), cookie);
                }
            }
        }
    }

    public Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // An already expired cookie acts as a deletion of the stored cookie with the same name,
        // which is how a server clears a cookie.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(url.host()).remove(cookie.name());
        } else {
            hostCookies(url.host()).put(cookie.name(), cookie);
        }
        save(url.host());
    }

    public void persist(HttpUrl url, Cookie cookie) {
        add(url, cookie);
    }

    public void saveAll(List<Cookie> list) {
        for (Cookie cookie : list) {
            // Each cookie is filed under its own domain, not under the host of the request that
            // set it.
            add(new HttpUrl.Builder().scheme("http").host(cookie.domain()).build(), cookie);
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Cookie> map : cookies.values()) {
            for (Cookie cookie : map.values()) {
                // Every host's cookies are checked because matches decides by domain, path and
                // scheme; expired cookies are left out here but stay stored.
                if (cookie.expiresAt() >= now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public synchronized void clear() {
        cookies.clear();
        preferences.edit().clear().apply();
    }

    public void save(String host) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : hostCookies(host).values()) {
            texts.add(cookie.toString());
        }
        preferences.edit().putStringSet(host, texts).apply();
    }
}
