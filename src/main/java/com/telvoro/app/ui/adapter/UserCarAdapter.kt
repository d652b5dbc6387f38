/*
 * Lists a user's cars with one row per HomeCar, showing the model name, a photo carousel and an
 * auth badge. On each bind the row builds a new IBannerAdapter from photo_json and attaches a
 * circle indicator to the carousel. When the car has no photos, the carousel is hidden instead.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.telvoro.app.R
import com.telvoro.app.adapter.home.IBannerAdapter
import com.telvoro.app.http.model.HomeCar
import com.telvoro.common.app.AppAdapter

/**
 * 用户车辆列表适配器
 */
class UserCarAdapter(context: Context) : AppAdapter<HomeCar>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<HomeCar>.AppViewHolder(R.layout.user_car_item) {

        private val modelNameView: TextView? by lazy { findViewById(R.id.tv_car_name) }
        private val bannerView: Banner<String?, IBannerAdapter?>? by lazy { findViewById(R.id.iv_image) }
        private val authView: ImageView? by lazy { findViewById(R.id.iv_auth) }

        override fun onBind(position: Int) {
            val item = getItem(position)

            modelNameView?.text = item.model_name
            // Visibility is set in both branches, so a recycled row that showed photos for an
            // earlier car becomes hidden when this car has none.
            if (!item.photo_json.isNullOrEmpty()) {
                bannerView?.visibility = View.VISIBLE
                val bannerAdapter = IBannerAdapter(context, item.photo_json)
                bannerView?.setIndicator(CircleIndicator(context))
                bannerView?.setAdapter(bannerAdapter)
            } else {
                bannerView?.visibility = View.GONE
            }

            // The badge is visible only when check_status is 2. Any other value hides it, which
            // also resets a recycled row that showed the badge before.
            authView?.visibility = if (item.check_status == 2) View.VISIBLE else View.GONE
        }
    }
}
