/*
 * Groups option lists for a profile: tags, income and education strings, and profession and hobby
 * trees of PerfectBean. The setters are private, so other code can only read the values.
 */
package com.telvoro.app.http.model

import java.io.Serializable

import unnamed.StringDecoder

class Perfect : Serializable {
    var tags: PerfectTag? = null
        get() = field
        private set
    var incomes: List<String>? = null
        private set
    var educations: List<String>? = null
        private set
    var professions: List<PerfectBean>? = null
        private set
    var hobbys: List<PerfectBean>? = null
        private set
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + tags +
                StringDecoder.decode("", "") + incomes +
                StringDecoder.decode("", "") + educations +
                StringDecoder.decode("", "") + professions +
                StringDecoder.decode("", "") + hobbys + ")"
    }
}
