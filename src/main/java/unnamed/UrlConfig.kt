package unnamed

import com.telvoro.common.http.model.RequestServer

/** Addresses of the web pages on the app's server (its base URL is the app's server setting, RequestServer.HOST_URL). */
object UrlConfig {
    private val ACTIVITY_PATH = StringDecoder.decode("", "")
    private val PAIR_PATH = StringDecoder.decode("", "")

    val activityUrl: String get() = RequestServer.HOST_URL + ACTIVITY_PATH

    val pairUrl: String get() = RequestServer.HOST_URL + PAIR_PATH
}
