/*
 * Holds a single nullable account string, which code outside the class can read but not set.
 */
package com.telvoro.app.http.model

class ViewSocial {
    var account: String? = null
        get() = field
        private set
}
