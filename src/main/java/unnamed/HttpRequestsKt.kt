package unnamed

import com.telvoro.common.app.AppActivity
import com.telvoro.common.app.AppFragment
import com.telvoro.common.http.model.HttpData
import com.telvoro.common.http.model.HttpListData

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentData (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getHttpCall ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentListData (

    api : RequestApi,
    observer : HttpObserver<HttpListData<T>?>?

) = Http.getHttpCall2 ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppActivity.observeActivityData (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.delete ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppActivity.observeActivityDataByOwner (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getObservableRequest ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppActivity.observeActivityListData (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getHttpCall2 ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentDataByOwner (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getObservableRequest ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentDataByKey (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.delete ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppFragment<AppActivity>.observeFragmentListDataByOwner (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getHttpCall2 ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppActivity.observeActivityDataByScope (

    api : RequestApi,
    observer : HttpObserver<HttpData<T>?>?

) = Http.getHttpCall ( this ).create ( api ).observe ( observer );

inline fun <reified T : Any> AppActivity.observeActivityListCallback (

    api : RequestApi,
    callback : HttpCallback2<HttpListData<T>?>?

) = Http.getHttpCall2 ( this ).create ( api ).observe ( callback )
