package unnamed

import com.telvoro.gift.http.GiftBean

/**
 * Gift lookup by gift id. The gift catalog is not bundled: it holds the GiftBean entries the app has
 * received from the server (see [remember]), keyed by their gift id.
 */
object GiftLookup {
    private val byId = LinkedHashMap<Int, GiftBean>()

    /** The gifts known so far, in the order first received. */
    @JvmStatic
    val gifts: List<GiftBean>
        get() = synchronized(byId) { byId.values.toList() }

    /** Keeps the gifts of a server list (an entry's gift id is `gift` when set, else `id`). */
    @JvmStatic
    fun remember(list: List<GiftBean>?) {
        if (list == null) return
        synchronized(byId) {
            for (bean in list) {
                val key = if (bean.gift > 0) bean.gift else bean.id
                if (key > 0) byId[key] = bean
            }
        }
    }

    /** The gift with this id, or null when the id is not a number or not known. */
    @JvmStatic
    fun find(giftId: String?): GiftBean? {
        val key = giftId?.trim()?.toIntOrNull() ?: return null
        return synchronized(byId) { byId[key] }
    }
}
