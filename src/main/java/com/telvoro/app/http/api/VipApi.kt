/*
 * Builds HTTP requests through HttpClient2 for VIP, distributor, goods, order and agent endpoints,
 * and shows the VIP opening dialog. Each request path, parameter name and cache-key prefix comes
 * from StringDecoder.decode. All request methods except readLimit pass the value returned by
 * execute to the calling BaseActivity's addDisposable. getBanner, goodsList, orderExpress and
 * agentCard also set a cache mode and a cache key built from a decoded prefix plus a caller or
 * member value, so different arguments get separate cache entries.
 */
package com.telvoro.app.http.api

import android.content.Context

import com.telvoro.app.entity.mine.OrderListBean
import com.telvoro.base.BaseActivity
import com.telvoro.base.BaseDialog
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.model.BaseListBean

import kotlin.jvm.JvmStatic

import unnamed.HttpClient2
import unnamed.ResponseCallback
import unnamed.StringDecoder
import unnamed.UserInfoManager
import unnamed.VipOpenDialog

object VipApi {
    /**
     * Sends a GET and hands the callback to execute; the context argument is not read, and the
     * result is not passed to any addDisposable.
     */
    fun readLimit(context: Context, callback: ResponseCallback<*>) {
        HttpClient2.get(StringDecoder.decode("", "")).execute(callback)
    }

    /**
     * banner 封面
     */
    @JvmStatic
    fun getBanner(context: BaseActivity, position: String, callback: ResponseCallback<*>?) {
        // The cache key ends with position, so positions "1" and "2" are cached under different
        // keys. FIRSTCACHE with cacheTime 300 sets how a stored response is used before the
        // network.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), position)
            .cacheKey(StringDecoder.decode("", "") + position)
            .cacheMode(CacheMode.FIRSTCACHE)
            .cacheTime(300L)
            .execute(callback))
    }

    /**
     * Fills position and type with two decoded values and forwards to the four-argument overload.
     */
    fun getVipBanner(context: BaseActivity, dismissListener: BaseDialog.DismissListener?) {
        getVipBanner(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), dismissListener)
    }

    /**
     * Forwards with a null dismissListener.
     */
    fun getVipBanner(context: BaseActivity, position: String?, type: String?) {
        getVipBanner(context, position, type, null)
    }

    /**
     * 显示会员开通框
     */
    fun getVipBanner(context: BaseActivity, position: String?, type: String?, dismissListener: BaseDialog.DismissListener?) {
        // Builds and shows a VipOpenDialog on the given activity. The position, type and
        // dismissListener arguments are not passed to the builder.
        VipOpenDialog.Builder(context)
            .setListener(object : VipOpenDialog.VipOpenListener {
                override fun onConfirm(level: Int, view: BaseDialog?) {}
            })
            .show()
    }

    /**
     * 分销商申请提交
     */
    fun wholesaleSubmit(context: BaseActivity, goodId: Int, amount: Int, callback: ResponseCallback<*>?) {
        // A POST whose two Int arguments are turned into strings with toString, so goodId 12 is
        // sent as "12".
        context.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), goodId.toString())
            .param(StringDecoder.decode("", ""), amount.toString())
            .execute(callback))
    }

    /**
     * 分销商首页
     */
    fun wholesaleIndex(context: BaseActivity, callback: ResponseCallback<*>?) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", "")).execute(callback))
    }

    /**
     * 分销商日志
     */
    fun wholesaleAccountLog(context: BaseActivity, page: Int, size: Int, callback: ResponseCallback<*>?) {
        // page and size are sent as string parameters, for example page 2 and size 20 become "2"
        // and "20". wholesaleSpread and wholesalePerformance build their requests the same way.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), page.toString())
            .param(StringDecoder.decode("", ""), size.toString())
            .execute(callback))
    }

    /**
     * 分销商会员列表
     */
    fun wholesaleSpread(context: BaseActivity, page: Int, size: Int, callback: ResponseCallback<*>?) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), page.toString())
            .param(StringDecoder.decode("", ""), size.toString())
            .execute(callback))
    }

    /**
     * 分销商业绩
     */
    fun wholesalePerformance(context: BaseActivity, page: Int, size: Int, callback: ResponseCallback<*>?) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), page.toString())
            .param(StringDecoder.decode("", ""), size.toString())
            .execute(callback))
    }

    /**
     * 商品列表
     */
    fun goodsList(context: BaseActivity, cid: String?, callback: ResponseCallback<*>) {
        // A null cid is still passed to param. Kotlin string concatenation turns a null cid into
        // "null" in the cache key. CACHEANDREMOTEDISTINCT is set for this per-cid key.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), cid)
            .cacheKey(StringDecoder.decode("", "") + cid)
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(callback))
    }

    /**
     * VIP开通提交
     */
    fun openVip(context: BaseActivity, vip_code: String?, ali_code: String?, callback: ResponseCallback<*>) {
        // Both codes may be null and are passed to param unchanged.
        context.addDisposable(HttpClient2.post(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), vip_code)
            .param(StringDecoder.decode("", ""), ali_code)
            .execute(callback))
    }

    /**
     * 商品详情
     */
    fun goodsDetail(context: BaseActivity, good_sn: String?, callback: ResponseCallback<*>) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), good_sn)
            .execute(callback))
    }

    /**
     * 订单分页
     */
    fun orderPage(context: BaseActivity, orderListCallback: ResponseCallback<BaseListBean<OrderListBean>>) {
        // Unlike the other methods, the callback is typed as BaseListBean of OrderListBean.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", "")).execute(orderListCallback))
    }

    /**
     * 订单物流详情
     */
    fun orderExpress(context: BaseActivity, orderId:String, callback: ResponseCallback<*>) {
        // The cache key is the decoded prefix plus orderId, so each order's logistics response is
        // cached separately.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), orderId)
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .cacheKey(StringDecoder.decode("", "") + orderId)
            .execute(callback))
    }

    fun upgradeSucceed(context: BaseActivity, callback: ResponseCallback<*>) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", "")).execute(callback))
    }

    fun center(context: BaseActivity, type: Int, callback: ResponseCallback<*>?) {
        // The Int type is turned into text by string templating, so 3 is sent as "3".
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .param(StringDecoder.decode("", ""), "$type")
            .execute(callback))
    }

    /**
     * 可申请的代理类型
     */
    fun agentCard(context: BaseActivity, callback: ResponseCallback<*>) {
        // The cache key uses the current member's id, read from UserInfoManager when the call is
        // made, so cached agent types are kept per member.
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", ""))
            .cacheKey(StringDecoder.decode("", "") + UserInfoManager.getInstance().getMember().getId())
            .cacheMode(CacheMode.CACHEANDREMOTEDISTINCT)
            .execute(callback))
    }

    /**
     * 复制
     */
    fun copyApi(context: BaseActivity, callback: ResponseCallback<*>) {
        context.addDisposable(HttpClient2.get(StringDecoder.decode("", "")).execute(callback))
    }
}
