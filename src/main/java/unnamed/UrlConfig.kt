package unnamed

/** Addresses derived from the server's base URL (RequestServer.HOST_URL: the host of the configured server, [UserTracker]). */
object UrlConfig {
    private val ACTIVITY_PATH = StringDecoder.decode("", "")
    private val PAIR_PATH = StringDecoder.decode("", "")
    private val AGREEMENT_PATH = StringDecoder.decode("", "")
    private val PRIVACY_PATH = StringDecoder.decode("", "")

    val activityUrl: String get() = UserTracker.getInstance().server.host + ACTIVITY_PATH

    val pairUrl: String get() = UserTracker.getInstance().server.host + PAIR_PATH

    val userAgreementUrl: String get() = UserTracker.getInstance().server.host + AGREEMENT_PATH

    val privacyUrl: String get() = UserTracker.getInstance().server.host + PRIVACY_PATH
}
