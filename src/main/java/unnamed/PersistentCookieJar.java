/*
 * OkHttp CookieJar that delegates every operation to one static PersistentCookieStore shared by
 * all instances. The first constructor call creates the store. Later instances reuse it but
 * overwrite the static appContext.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    /**
     * Null until a constructor has run, so any method called before that throws
     * NullPointerException.
     */
    public static PersistentCookieStore cookieStore;
    public static Context appContext;

    public PersistentCookieJar(Context context){
        PersistentCookieJar.appContext = context;
        // Later instances keep the existing store, so cookies added through one jar are visible to
        // all of them.
        if (cookieStore == null)
            cookieStore = new PersistentCookieStore(context);
    }

    public void saveCookies(List<Cookie> cookies) {
        cookieStore.saveAll(cookies);
    }

    public void persistCookie(HttpUrl url, Cookie  cookie){
        cookieStore.persist(url, cookie);
    }


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list adds nothing to the store.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }
    }

    public void addCookie(HttpUrl url, Cookie cookie) {
        if (cookie != null) {
            cookieStore.add(url, cookie);
        }
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);
        // A null result from the store becomes a new empty list, so OkHttp always receives a list.
        if (cookies != null){
            return cookies;
        }else{
            return new ArrayList<>();
        }

    }

    public void clearCookies() {
        cookieStore.clear();
    }

}
