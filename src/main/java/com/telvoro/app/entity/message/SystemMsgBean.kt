/*
 * Carries one system message as seven mutable, nullable String fields that all start null and are
 * Serializable for Java serialization.
 */
package com.telvoro.app.entity.message

import java.io.Serializable

class SystemMsgBean : Serializable {
    var content: String? = null
    var cover: String? = null
    var dateline: String? = null
    var id: String? = null
    var member_id: String? = null
    var name: String? = null
    var title: String? = null
}
