/*
 * Builds a new UserCarAdapter on the home adapter's context at every call.
 */
package com.telvoro.app.ui.adapter

class CarAdapterFactory(private val adapter: HomeDataAdapter) : Function0<UserCarAdapter> {
    override fun invoke(): UserCarAdapter {
        return UserCarAdapter(adapter.context)
    }
}
