/*
 * Holds a gift's id, name and price plus mutable fee_pro, num and gift values, and picks the
 * gift's drawable resource through the icon getter.
 */
package com.telvoro.gift.http

import com.telvoro.gift.R

data class GiftBean(
    var id: Int,
    val name:String,
    val price:String
) {
    var fee_pro: Double = 0.0
    var num: Int = 0
    var gift: Int = 0
    val icon:Int
        get() {
        // Reading icon first copies a positive gift into id, so gift 3 sets id to 3 and gives
        // gift03; ids outside 1 to 17 give 0.
        if (gift > 0)
                id = gift
        return when (id) {
            1 -> R.drawable.gift01
            2 -> R.drawable.gift02
            3 -> R.drawable.gift03
            4 -> R.drawable.gift04
            5 -> R.drawable.gift05
            6 -> R.drawable.gift06
            7 -> R.drawable.gift07
            8 -> R.drawable.gift08
            9 -> R.drawable.gift09
            10 -> R.drawable.gift10
            11 -> R.drawable.gift11
            12 -> R.drawable.gift12
            13 -> R.drawable.gift13
            14 -> R.drawable.gift14
            15 -> R.drawable.gift15
            16 -> R.drawable.gift16
            17 -> R.drawable.gift17
            else -> 0
        }
    }
}
