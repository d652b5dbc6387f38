/*
 * Click handler that asks AppLauncher to open the given package with the adapter's context, then
 * shows a toast of a decoded prefix followed by the package name.
 */
package com.telvoro.app.ui.adapter

import android.view.View
import unnamed.AppLauncher
import unnamed.StringDecoder
import unnamed.ToastUtils

class PackageClickListener(private val adapter: HomeDataAdapter, private val packageName: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        AppLauncher.openPackage(adapter.context, packageName)
        ToastUtils.show(StringDecoder.decode("", "") + packageName)
    }
}
