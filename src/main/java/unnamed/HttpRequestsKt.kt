/*
 * Inline extension helpers that let an AppFragment or AppActivity send a request for a RequestApi
 * and pass the result to a callback. Each helper builds a chain from one Http entry point with the
 * receiver as owner, sets the api and calls request. The reified T only fixes the payload type of
 * the callback. The entry point differs from helper to helper (get, with, post or delete), so
 * identify a helper by its call chain rather than by its name.
 */
package unnamed

import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.HttpListData

/**
 * For example, a fragment calling this helper issues
 * Http.get(fragment).api(api).request(observer).
 */
inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentData (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.get ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentListData (

    api : RequestApi,
    observer : HttpCallback<HttpListData<T>?>?

) = Http.with ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppActivity.observeActivityData (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.delete ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppActivity.observeActivityDataByOwner (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.post ( this ).api ( api ).request ( observer );

/**
 * Takes an HttpData callback rather than an HttpListData one, while starting from Http.with.
 */
inline fun <reified T : Any> AppActivity.observeActivityListData (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.with ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentDataByOwner (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.post ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentDataByKey (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.delete ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentListDataByOwner (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.with ( this ).api ( api ).request ( observer );

inline fun <reified T : Any> AppActivity.observeActivityDataByScope (

    api : RequestApi,
    observer : HttpCallback<HttpData<T>?>?

) = Http.get ( this ).api ( api ).request ( observer );

/**
 * The only helper that accepts an HttpCallback2; that type decides which request overload receives
 * the callback.
 */
inline fun <reified T : Any> AppActivity.observeActivityListCallback (

    api : RequestApi,
    callback : HttpCallback2<HttpListData<T>?>?

) = Http.with ( this ).api ( api ).request ( callback )
