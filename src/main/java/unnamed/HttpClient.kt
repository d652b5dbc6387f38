/*
 * Builds one OkHttp request from an api object and delivers its outcome to an HttpCallback on the
 * main thread. request() needs api() to have been called first, and json() optionally before it.
 * It works out the result type from the callback's generic class and the cache policy, may answer
 * straight from the cache, and otherwise builds the request with buildRequest. It then enqueues
 * the call with retries and cancels it when the owner is destroyed. Parameters come from
 * Gson-serialising the api's fields, while header and file fields are read separately by
 * reflection.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.lang.reflect.WildcardType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * One request to the server described by a [RequestApi]: the api object's fields are its
 * parameters (sent in the query for GET/DELETE, otherwise as form or JSON body, see [BodyType]).
 * The response is turned into the callback's type by the configured [HttpRequestHandler]; the
 * callback runs on the main thread and is dropped once [lifecycleOwner] is destroyed.
 */
open class HttpClient<T>(private val lifecycleOwner: LifecycleOwner?, open val method: String) {

    /**
     * Set only through api(); request() throws IllegalStateException while it is null.
     */
    var requestApi: RequestApi? = null
        private set

    fun api(api: RequestApi): HttpClient<T> {
        requestApi = api
        return this
    }

    /** A body sent as it is (e.g. a JsonRequestBody) in place of the api object's fields. */
    private var body: okhttp3.RequestBody? = null

    /**
     * Used only for methods other than GET and DELETE. When it is set, it replaces both the field
     * parameters and any file parts.
     */
    fun json(body: okhttp3.RequestBody): HttpClient<T> {
        this.body = body
        return this
    }

    fun request(callback: HttpCallback<*>?) {
        val api = requestApi ?: throw IllegalStateException("no api")
        val config = UserTracker.getInstance()
        val server = config.server
        @Suppress("UNCHECKED_CAST")
        val listener = callback as HttpCallback<Any?>?
        val type = resultType(callback)
        // An api implementing CacheSettings overrides the server defaults; each of the two values
        // falls back on its own when the api's value is null.
        val cacheMode = (api as? CacheSettings)?.cacheMode ?: server.cacheMode
        val cacheTime = (api as? CacheSettings)?.cacheTime ?: server.cacheTime
        val handler = config.handler

        // A cache hit ends the request here, with no network call and no onStart or onEnd. A read
        // error counts as a miss and falls through to the network.
        if (cacheMode == CachePolicy.USE_CACHE_ONLY) {
            val cached = try {
                handler.readCache(this, type, cacheTime)
            } catch (e: Exception) {
                null
            }
            if (cached != null) {
                post { listener?.onSuccess(cached) }
                return
            }
        }

        // An api implementing HttpClientProvider2 may supply its own OkHttp client.
        val call = (((api as? HttpClientProvider2)?.okHttpClient) ?: config.client).newCall(buildRequest(api, listener))
        post { listener?.onStart(call) }
        // Cancelling on ON_DESTROY makes OkHttp report onFailure, where isCanceled stops further
        // attempts.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) call.cancel()
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        // A retryCount of 2 allows up to three attempts in total.
        enqueue(call, config.retryCount, listener, type, cacheMode, cacheTime, observer)
    }

    private fun enqueue(call: Call, retries: Int, listener: HttpCallback<Any?>?, type: Type, cacheMode: CachePolicy, cacheTime: Long,
                        observer: LifecycleEventObserver) {
        val handler = UserTracker.getInstance().handler
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when requestSuccess throws. Such a throw is treated
                // like a network failure and goes through fail.
                val result = try {
                    response.use { handler.requestSuccess(this@HttpClient, it, type) }
                } catch (e: Throwable) {
                    fail(call, e)
                    return
                }
                // The cache is written for every policy except DEFAULT. A write error is only
                // logged, so the success is still delivered.
                if (cacheMode != CachePolicy.DEFAULT) {
                    try {
                        handler.writeCache(this@HttpClient, response, result)
                    } catch (e: Exception) {
                        EasyLog.debug(e.toString())
                    }
                }
                release(observer)
                post {
                    listener?.onSuccess(result)
                    listener?.onEnd(call)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Each attempt enqueues a clone, because an OkHttp Call can be executed only once.
                if (retries > 0 && !call.isCanceled()) {
                    enqueue(call.clone(), retries - 1, listener, type, cacheMode, cacheTime, observer)
                    return
                }
                fail(call, e)
            }

            private fun fail(call: Call, e: Throwable) {
                release(observer)
                // Under this policy a failure, including a converter error, is answered with a
                // cached result when one is available, and onError is not called.
                if (cacheMode == CachePolicy.USE_CACHE_AFTER_FAILURE) {
                    val cached = try {
                        handler.readCache(this@HttpClient, type, cacheTime)
                    } catch (ignored: Exception) {
                        null
                    }
                    if (cached != null) {
                        post {
                            listener?.onSuccess(cached)
                            listener?.onEnd(call)
                        }
                        return
                    }
                }
                val error = handler.requestFail(this@HttpClient, e)
                post {
                    listener?.onError(error)
                    listener?.onEnd(call)
                }
            }
        })
    }

    private fun buildRequest(api: RequestApi, listener: HttpCallback<Any?>?): Request {
        val config = UserTracker.getInstance()
        val server = config.server
        // An api implementing BodyHolder may name its own host.
        val host = (api as? BodyHolder)?.host ?: server.host
        val params = ConnectionInfo()
        // The GSON below leaves out HttpIgnore, HttpHeader and File fields, so params holds only
        // plain parameters. JSON nulls are dropped here as well.
        val json = GSON.toJsonTree(api)
        if (json is JsonObject) {
            for ((key, value) in json.entrySet()) {
                if (!value.isJsonNull) params.put(key, value)
            }
        }
        val headers = RequestBuilder()
        for ((key, value) in config.headers) headers.addHeader(key, value)
        for ((key, value) in headerFields(api)) headers.addHeader(key, value)
        // The interceptor runs after params and headers are filled, so whatever it adds or changes
        // goes into the built request.
        config.interceptor?.onConnectionStart(this, params, headers)

        val builder = Request.Builder()
        HttpRequest.addHeaders(builder, headers.headers)
        // The host and the api path are joined as plain text, and toHttpUrl throws if the result
        // is not a valid URL.
        val url = (host + api.api).toHttpUrl()
        // For GET and DELETE every parameter goes into the query and the request has no body, so
        // json() and file fields are ignored.
        if (method == GET || method == DELETE) {
            val urlBuilder = url.newBuilder()
            for ((key, value) in params.params) urlBuilder.addQueryParameter(key, text(value))
            return builder.url(urlBuilder.build()).method(method, null).build()
        }
        body?.let { return builder.url(url).method(method, it).build() }
        val bodyType = (api as? BodyTyped)?.bodyType ?: server.bodyType
        val files = fileParts(api)
        // File parts take precedence over the JSON or form choice, and any other parameters travel
        // as text parts of the same multipart body.
        val body = if (files.isNotEmpty()) {
            // File fields (File or a collection of File) go up as multipart parts beside the other parameters.
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in params.params) multipart.addFormDataPart(key, text(value))
            for ((key, file) in files) {
                // The content type is guessed from the file name's extension, with
                // application/octet-stream when nothing matches.
                val type = (java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
                multipart.addFormDataPart(key, file.name, file.asRequestBody(type))
            }
            ProgressBody(multipart.build()) { percent -> post { listener?.onPercent(percent) } }
        } else if (bodyType == BodyType.JSON) {
            val obj = JsonObject()
            for ((key, value) in params.params) {
                // Values that are already JsonElements keep their structure, so a nested object
                // stays an object in JSON, whereas form and query parameters flatten it through
                // text().
                obj.add(key, value as? JsonElement ?: GSON.toJsonTree(value))
            }
            obj.toString().toRequestBody(JSON_TYPE)
        } else {
            val form = FormBody.Builder()
            for ((key, value) in params.params) form.add(key, text(value))
            form.build()
        }
        return builder.url(url).method(method, body).build()
    }

    /** Api fields marked @HttpHeader that hold a value, under their header names. */
    private fun headerFields(api: Any): List<Pair<String, String>> {
        val fields = ArrayList<Pair<String, String>>()
        for (f in apiFields(api)) {
            if (f.getAnnotation(com.hjq.http.annotation.HttpHeader::class.java) == null) continue
            // The field value is read by reflection, and a null value adds no header.
            val value = f.get(api) ?: continue
            fields.add(paramName(f) to text(value))
        }
        return fields
    }

    /** Api fields holding a File or a collection of File, under their parameter names. */
    private fun fileParts(api: Any): List<Pair<String, File>> {
        val parts = ArrayList<Pair<String, File>>()
        for (f in apiFields(api)) {
            // Static fields are skipped. Items of a collection that are not File are dropped
            // further down.
            if (java.lang.reflect.Modifier.isStatic(f.modifiers) || !isFileType(f.type, f.genericType)) continue
            if (f.getAnnotation(com.hjq.http.annotation.HttpIgnore::class.java) != null) continue
            val name = paramName(f)
            when (val v = f.get(api)) {
                is File -> parts.add(name to v)
                is Collection<*> -> for (item in v) if (item is File) parts.add(name to item)
            }
        }
        return parts
    }

    /** The api's declared fields, its superclasses' included, made accessible. */
    private fun apiFields(api: Any): List<java.lang.reflect.Field> {
        val fields = ArrayList<java.lang.reflect.Field>()
        var cls: Class<*>? = api.javaClass
        // Walks from the class up to Object, so a subclass's fields come before those of its
        // superclasses.
        while (cls != null && cls != Any::class.java) {
            for (f in cls.declaredFields) {
                f.isAccessible = true
                fields.add(f)
            }
            cls = cls.superclass
        }
        return fields
    }

    /** Reports how much of a request body has been written, in whole percent. */
    private class ProgressBody(private val body: RequestBody, private val onPercent: (Int) -> Unit) : RequestBody() {
        override fun contentType() = body.contentType()

        override fun contentLength() = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // contentLength() can be -1 when the length is unknown; total is then not positive and
            // every report is 0.
            val total = contentLength()
            var written = 0L
            var last = -1
            val counting = object : ForwardingSink(sink) {
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    // With total 2000, writes of 500 and then 1500 bytes report 25 and then 100. A
                    // repeated percent is not reported again.
                    val percent = if (total > 0) (written * 100 / total).toInt() else 0
                    if (percent != last) {
                        last = percent
                        onPercent(percent)
                    }
                }
            }.buffer()
            // The counting sink is buffered, so flush is needed to push the last bytes through
            // write and reach the final percentage.
            body.writeTo(counting)
            counting.flush()
        }
    }

    /**
     * A JsonPrimitive string gives its bare text, such as abc rather than "abc". Objects and
     * arrays give their JSON text.
     */
    private fun text(value: Any): String =
        if (value is JsonPrimitive) value.asString else if (value is JsonElement) value.toString() else value.toString()

    /** Takes a finished request's observer off its owner's lifecycle. */
    private fun release(observer: LifecycleEventObserver) {
        val owner = lifecycleOwner ?: return
        // The removal is posted because a LifecycleRegistry must be changed on the main thread,
        // while this runs on an OkHttp thread.
        MAIN.post { owner.lifecycle.removeObserver(observer) }
    }

    private fun post(action: () -> Unit) {
        MAIN.post {
            // The state is checked when the action runs, not when it is posted. A null owner never
            // drops an action.
            if (lifecycleOwner != null && lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@post
            }
            action()
        }
    }

    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
        const val DELETE = "DELETE"
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
        private val MAIN = Handler(Looper.getMainLooper())
        /**
         * Naming fields through paramName makes body parameters use the same HttpRename names as
         * header fields and file parts.
         */
        private val GSON = com.google.gson.GsonBuilder()
            .setFieldNamingStrategy { f -> paramName(f) }
            .addSerializationExclusionStrategy(object : com.google.gson.ExclusionStrategy {
                override fun shouldSkipField(f: com.google.gson.FieldAttributes) =
                    f.getAnnotation(com.hjq.http.annotation.HttpIgnore::class.java) != null ||
                        f.getAnnotation(com.hjq.http.annotation.HttpHeader::class.java) != null ||
                        isFileType(f.declaredClass, f.declaredType)

                override fun shouldSkipClass(clazz: Class<*>?) = false
            })
            .create()

        /** A field's parameter name: its @HttpRename value, else its own name. */
        private fun paramName(f: java.lang.reflect.Field): String =
            f.getAnnotation(com.hjq.http.annotation.HttpRename::class.java)?.value ?: f.name

        /** A File, or a collection whose element type is File: such fields are sent as multipart files. */
        private fun isFileType(cls: Class<*>, type: Type): Boolean {
            // A File gives true, and so do List<File> and List<? extends File> through the
            // wildcard bound. A raw Collection gives false.
            if (File::class.java.isAssignableFrom(cls)) return true
            if (!Collection::class.java.isAssignableFrom(cls) || type !is ParameterizedType) return false
            val arg = type.actualTypeArguments.firstOrNull()
            return arg == File::class.java || (arg is WildcardType && arg.upperBounds.contains(File::class.java))
        }

        /** The type argument the callback's class gives to HttpCallback (e.g. HttpData<Bean>). */
        fun resultType(callback: Any?): Type {
            var cls: Class<*>? = callback?.javaClass
            while (cls != null && cls != Any::class.java) {
                // At each class level the generic superclass is checked first, then the
                // interfaces. The first type argument of the first parameterized type found is
                // returned, whichever type that is.
                val candidates = listOf(cls.genericSuperclass) + cls.genericInterfaces
                for (t in candidates) {
                    if (t is ParameterizedType && t.actualTypeArguments.isNotEmpty()) {
                        return t.actualTypeArguments[0]
                    }
                }
                cls = cls.superclass
            }
            return Any::class.java
        }
    }
}
