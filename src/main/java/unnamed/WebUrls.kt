package unnamed

import com.telvoro.common.http.URL

/** Addresses of the web pages the app shows: the agreements live on the app's server. */
object WebUrls {
    private val PRIVACY_POLICY = StringDecoder.decode("", "")
    private val USER_AGREEMENT = StringDecoder.decode("", "")
    private val SDK_INVENTORY = StringDecoder.decode("", "")

    @JvmStatic
    fun privacyPolicy(): String = URL.baseUrl + PRIVACY_POLICY

    @JvmStatic
    fun privacyPolicyUrl(): String = privacyPolicy()

    @JvmStatic
    fun userAgreement(): String = URL.baseUrl + USER_AGREEMENT

    @JvmStatic
    fun serviceAgreementUrl(): String = userAgreement()

    /** The list of third-party SDKs the app carries. */
    @JvmStatic
    fun sdkInventoryUrl(): String = URL.baseUrl + SDK_INVENTORY
}
