/*
 * Shows ComplianceData entries as compliance_info_item rows. Each row gets its own holder whose
 * TextViews are looked up lazily on first use. onBind copies the item's name as is, and puts a
 * decoded label before the use, scene and gather fields. It hides the content view when the item
 * has no content.
 */
package com.telvoro.app.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvoro.app.R
import com.telvoro.app.entity.ComplianceData
import com.telvoro.common.app.AppAdapter
import unnamed.StringDecoder

class ComplianceAdapter(context: Context) : AppAdapter<ComplianceData>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.compliance_info_item) {
        /**
         * Each view is nullable, so a layout without that id makes every ?. write to it a no-op
         * instead of a crash.
         */
        val nameView: TextView? by lazy { findViewById(R.id.tv_name) }
        val use: TextView? by lazy { findViewById(R.id.tv_use) }
        val scene: TextView? by lazy { findViewById(R.id.tv_scene) }
        val gather: TextView? by lazy { findViewById(R.id.tv_gather) }
        val content: TextView? by lazy { findViewById(R.id.tv_content) }

        override fun onBind(position: Int) {
            val item = getItem(position)
            nameView?.text = item.name
            use?.text = StringDecoder.decode("", "") + item.use
            scene?.text = StringDecoder.decode("", "") + item.scene
            gather?.text = StringDecoder.decode("", "") + item.gather
            // TextUtils.isEmpty is true for both null and zero-length content.
            if(TextUtils.isEmpty(item.content)) {
                content?.visibility = View.GONE
            } else {
                // Visibility is set in both branches because holders are recycled, so a row hidden
                // for one item is shown again for the next.
                content?.visibility = View.VISIBLE
                content?.text = StringDecoder.decode("", "") + item.content
            }
        }
    }
}
