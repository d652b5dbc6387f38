/*
 * Shows a list of membership record rows built on the device, without a network request. initData
 * reads the current member from UserInfoManager. When the member id equals either of two decoded
 * values, two extra rows come first, and a last row shows the creation time. The list goes to the
 * AppListActivity base through setListData and is drawn by VipRecordAdapter.
 */
package com.telvoro.vip.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.telvoro.common.app.AppAdapter
import com.telvoro.common.app.AppListActivity
import com.telvoro.vip.R
import com.telvoro.vip.http.VipRecordItem
import com.telvoro.vip.ui.apapter.VipRecordAdapter

import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.formatMillisDefault
import unnamed.parseLong

class VipRecordActivity : AppListActivity<VipRecordAdapter, VipRecordItem>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VipRecordActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_record_activity
    }

    override fun initData() {

        val list = mutableListOf<VipRecordItem>()

        val member = UserInfoManager.getInstance().member

        val type = member?.id

        // A null or empty id skips the type check, so only the creation-time row is added.
        if (!TextUtils.isEmpty(type)) {

            if (StringDecoder.decode("", "") == type || StringDecoder.decode("", "") == type) {

                list.add(
                    VipRecordItem(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )

                list.add(
                    VipRecordItem(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
            }

        }

        list.add(
            VipRecordItem(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                (member.create_time.parseLong() * 1000).formatMillisDefault()
            )
        )

        setListData(list)
    }

    override fun createAdapter(): AppAdapter<VipRecordItem> {
        return VipRecordAdapter(this)
    }
}
