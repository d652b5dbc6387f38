package unnamed

/** Whether the VIP rights of the profile being shown are to stay hidden. */
class VipPrivacyManager private constructor() {

    @Volatile
    private var vipHidden = false

    fun setVipHidden(hidden: Boolean) {
        vipHidden = hidden
    }

    fun isVipHidden(): Boolean = vipHidden

    companion object {
        private val INSTANCE = VipPrivacyManager()

        @JvmStatic
        fun getInstance(): VipPrivacyManager = INSTANCE
    }
}
