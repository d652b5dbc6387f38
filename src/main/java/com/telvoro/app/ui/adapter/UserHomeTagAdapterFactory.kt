/*
 * Builds a new UserHomeTagAdapter on the home adapter's context at every call.
 */
package com.telvoro.app.ui.adapter

class UserHomeTagAdapterFactory(private val adapter: HomeDataAdapter) : Function0<UserHomeTagAdapter> {
    override fun invoke(): UserHomeTagAdapter {
        return UserHomeTagAdapter(adapter.context)
    }
}
