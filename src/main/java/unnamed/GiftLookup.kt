package unnamed

import com.telvoro.gift.http.GiftBean

/** The gift catalogue (ids 1..17, each with its icon in GiftBean) and look-up of a gift by id. */
object GiftLookup {

    @JvmStatic
    val instance: GiftLookup
        get() = this

    // Names and prices are the app's hidden strings.
    val gifts: List<GiftBean> by lazy { (1..17).map { GiftBean(it, StringDecoder.decode("", ""), StringDecoder.decode("", "")) } }

    fun find(id: String?): GiftBean? = gifts.firstOrNull { it.id.toString() == id }

    fun findGift(id: String?): GiftBean? = find(id)

    fun lookup(id: String?): GiftBean? = find(id)

    fun toGiftBean(id: String?): GiftBean? = find(id)
}
