package unnamed

/** What the app tells the server about itself beside the fixed headers. */
object AppInfo {
    /** The distribution channel: this build is not made for any store channel. */
    @JvmStatic
    fun getChannel(): String = ""

    /** Common headers added to every request beside the fixed ones given at start-up: none in this build. */
    @JvmStatic
    fun getHeaders(): Map<String, String?> = emptyMap()
}
