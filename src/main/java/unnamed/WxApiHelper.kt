/*
 * Wraps the WeChat Open SDK and Android share intents for file, text, web page and image sharing,
 * sign-in, mini program launch and payment. Each instance registers itself on the default EventBus
 * when it is constructed. shareWebpage, shareImage, login and payWeChat store a WxCallback in the
 * callback field. onResponse, subscribed to BaseResp events, later reports the outcome to that
 * callback, clears it and unregisters. Sign-in continues through requestLogin, which chains two
 * OkHttp requests through AccessTokenCallback and UserInfoCallback and ends in an HttpCallback3,
 * while images given by URL are first loaded with Glide and then passed to the bitmap-based share
 * methods.
 */
package unnamed

import com.bumptech.glide.request.target.SimpleTarget
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telvoro.common.R
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：微信api转换类
 *
 */
class WxApiHelper(@JvmField val context: Context) {
    /**
     * Holds the callback of the pending SDK request. Each later share, login or pay call
     * overwrites it and onResponse clears it, so only one request's result can be delivered.
     */
    @JvmField
    var callback: WxCallback? = null

    /**
     * On API 18 and above, installs a StrictMode VM policy built from a new builder; shareFile and
     * shareText call this before starting their intents.
     */
    fun allowFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
    }

    /**
     * 分享文件给朋友
     *
     * @param path
     */
    fun shareFile(path: String?) {
        // A null or empty path returns without starting any activity.
        if (TextUtils.isEmpty(path)) return
        allowFileUriExposure()
        val intent = Intent(q73.do__5("", ""))
        // NEW_TASK is needed because context may not be an Activity, and starting an activity from
        // a non-Activity context requires this flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(q73.do__5("", ""), Uri.fromFile(File(path)))
        intent.type = q73.do__5("", "")
        context.startActivity(Intent.createChooser(intent, q73.do__5("", "")))
    }

    /**
     * 分享文字给朋友
     * @param text
     */
    fun shareText(text: String?) {
        allowFileUriExposure()
        val intent = Intent(q73.do__5("", ""))
        // An explicit component, named by two q73.do__5 strings, makes the intent resolve to that
        // one activity.
        intent.component = ComponentName(
            q73.do__5("", ""),
            q73.do__5("", "")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = q73.do__5("", "")
        intent.putExtra(q73.do__5("", ""), text)
        // The chooser title is a q73.do__5 prefix followed by the name from
        // ScreenUtils.getAppName.
        context.startActivity(
            Intent.createChooser(
                intent, q73.do__5("", "") + ScreenUtils.getAppName(
                    App.context
                )
            )
        )
    }

    /**
     * 分享好友
     * @param scene 0-会话 1-朋友圈
     * @param callback 回调
     */
    fun shareWebpage(
        webpageUrl: String?,
        title: String?,
        description: String?,
        bitmap: Bitmap?,
        scene: Int,
        callback: WxCallback?
    ) {
        // An empty URL or a missing WeChat app both show a toast and unregister this helper from
        // EventBus before the callback is stored, so the passed callback is never called.
        if (TextUtils.isEmpty(webpageUrl)) {
            ToastUtils.show(q73.do__5("", ""))
            EventBus.getDefault().unregister(this)
            return
        }
        // A fresh IWXAPI is created on each call with the companion appId; unlike login, this
        // method does not call registerApp.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.show(q73.do__5("", ""))
            EventBus.getDefault().unregister(this)
            return
        }
        var d = description
        // A null or empty description is replaced by a default, which makes the !! below hold.
        if (TextUtils.isEmpty(d)) {
            d = q73.do__5("", "")
        }
        // Descriptions over 50 characters are cut; for example, a 72-character text keeps
        // characters 0 to 49.
        if (d!!.length > 50) {
            d = d.substring(0, 50)
        }
        // The callback is stored only after every check has passed, just before the request is
        // built and sent.
        this.callback = callback
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = d
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // 分享的唯一标识
        req.transaction = q73.do__5("", "") + System.currentTimeMillis()
        req.message = msg
        // A scene value other than 0 or 1 leaves req.scene unset, at the SDK's default.
        when (scene) {
            0 -> {
                // 分享给朋友
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            1 -> {
                // 分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            else -> {}
        }
        // The result does not come back from sendReq; it arrives later through onResponse.
        iwxapi.sendReq(req)
    }

    fun shareWebpageFromUrl(
        webpageUrl: String?,
        title: String?,
        description: String?,
        imageUrl: String?,
        scene: Int,
        callback: WxCallback?
    ) {
        Logger.log(
            """
    $webpageUrl
    $title
    $description
    $imageUrl
    """.trimIndent()
        )
        // override with one value asks Glide for a square bitmap whose side is the dp_50 dimension
        // in pixels, truncated to Int.
        val options: RequestOptions = RequestOptions()
            .dontAnimate()
            .override(context.resources.getDimension(R.dimen.dp_50).toInt())
            .priority(Priority.HIGH)
        Glide.with(context).asBitmap()
            .dontAnimate()
            .apply(options)
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                // The loaded bitmap becomes the thumbnail for shareWebpage, with all other
                // arguments passed unchanged.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    shareWebpage(webpageUrl, title, description, resource, scene, callback)
                }

                // When the load is cleared, the page is still shared, but with a null bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                    shareWebpage(webpageUrl, title, description, null, scene, callback)
                }
            })
    }

    /**
     * 分享好友
     * @param scene 0-会话 1-朋友圈
     * @param callback 回调
     */
    fun shareImage(bitmap: Bitmap?, scene: Int, callback: WxCallback?) {
        // A null bitmap or a missing WeChat app shows a toast and unregisters from EventBus
        // without storing the callback.
        if (bitmap == null) {
            ToastUtils.show(q73.do__5("", ""))
            EventBus.getDefault().unregister(this)
            return
        }
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.show(q73.do__5("", ""))
            EventBus.getDefault().unregister(this)
            return
        }
        this.callback = callback
        // The whole bitmap goes into WXImageObject; no separate thumbnail is set on the message.
        val imageObject = WXImageObject(bitmap)
        val msg = WXMediaMessage(imageObject)
        val req = SendMessageToWX.Req()
        // 分享的唯一标识
        req.transaction = q73.do__5("", "") + System.currentTimeMillis()
        req.message = msg
        // Scene handling matches shareWebpage: any value other than 0 or 1 keeps the SDK's default
        // scene.
        when (scene) {
            0 ->                 // 分享给朋友
                req.scene = SendMessageToWX.Req.WXSceneSession
            1 ->                 // 分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            else -> {}
        }
        iwxapi.sendReq(req)
    }

    fun shareImageFromUrl(imageUrl: String?, scene: Int, callback: WxCallback?) {
        Logger.log(imageUrl)
        // Unlike shareWebpageFromUrl, no size override is applied here.
        val options: RequestOptions = RequestOptions()
            .dontAnimate()
            .priority(Priority.HIGH)
        Glide.with(context).asBitmap()
            .dontAnimate()
            .apply(options)
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    shareImage(resource, scene, callback)
                }

                // A cleared load only shows a toast; shareImage is not called, so the callback is
                // never stored.
                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                    ToastUtils.show(q73.do__5("", ""))
                }
            })
    }

    /**
     * The callback is stored before the install check, so when WeChat is missing only a toast
     * appears, and the callback stays pending with the helper still registered.
     */
    fun login(callback: WxCallback?) {
        this.callback = callback
        // The API is created with its check flag set to true, and appId is registered before the
        // SendAuth request; a successful SendAuth.Resp brings its code to the callback through
        // onResponse.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)
        iwxapi.registerApp(appId)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.show(q73.do__5("", ""))
        } else {
            val req = SendAuth.Req()
            req.scope = q73.do__5("", "")
            req.state = q73.do__5("", "")
            iwxapi.sendReq(req)
        }
    }

    /**
     * 微信登录，先获取accessToken，再获取用户信息
     * @param code
     * @param callback
     */
    fun requestLogin(code: String?, callback: HttpCallback3) {
        // Only starts the first step. AccessTokenCallback then calls requestUserInfo, and the
        // final data or any error reaches callback from UserInfoCallback or AccessTokenCallback.
        requestAccessToken(code, callback)
    }

    /**
     * 请求accessToke
     * @param code
     * @param callback
     */
    fun requestAccessToken(code: String?, callback: HttpCallback3) {
        //换取AccessToken
        val url = StringBuffer()
            .append(q73.do__5("", ""))
            .append(q73.do__5("", ""))
            .append(appId)
            .append(q73.do__5("", ""))
            .append(appSecret)
            .append(q73.do__5("", ""))
            .append(code)
            .append(q73.do__5("", ""))
        // The URL joins q73.do__5 fragments with appId, appSecret and code; code is appended as
        // given without encoding, and a null code becomes the text null. Each call uses a new
        // OkHttpClient, and enqueue delivers the reply to AccessTokenCallback on an OkHttp worker
        // thread, not on the main thread.
        val client = OkHttpClient()
        //获得Request实例
        val request: Request = Request.Builder()
            .url(url.toString())
            .method(q73.do__5("", ""), null)
            .build()
        //发起请求并返回Callback
        client.newCall(request).enqueue(AccessTokenCallback(callback, this))
    }

    /**
     * 请求微信用户信息
     * @param access_token
     * @param openid
     * @param callback
     */
    fun requestUserInfo(access_token: String?, openid: String?, callback: HttpCallback3?) {
        //获取用户信息
        val urlStringBuffer =
            StringBuffer(q73.do__5("", ""))
                .append(access_token)
                .append(q73.do__5("", ""))
                .append(openid)
        // As in requestAccessToken, the tokens are appended raw. A new client is used, and
        // UserInfoCallback runs on an OkHttp worker thread.
        val client = OkHttpClient()
        //获得Request实例
        val request: Request = Request.Builder()
            .url(urlStringBuffer.toString())
            .method(q73.do__5("", ""), null)
            .build()
        //发起请求并返回Callback
        client.newCall(request)
            .enqueue(UserInfoCallback(callback))
    }

    /**
     * 拉起微信小程序
     * @param path
     */
    fun launchMiniProgram(path: String) {
        // No registerApp call and no callback are used here; the release build is launched, with
        // path placed between two q73.do__5 fragments.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = q73.do__5("", "")
        req.path = q73.do__5("", "") + path + q73.do__5("", "") // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * 微信支付
     * @param appId
     * @param partnerId
     * @param prepayId
     * @param timeStamp
     * @param nonceStr
     * @param packageValue
     * @param sign
     * @param callback
     */
    fun payWeChat(
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        timeStamp: String?,
        nonceStr: String?,
        packageValue: String?,
        sign: String?,
        callback: WxCallback?
    ) {
        // The API is created with a null appId and then registered with the appId argument, not
        // the companion value.
        val iwxapi = WXAPIFactory.createWXAPI(context, null)
        iwxapi.registerApp(appId)
        // The callback is stored first. If the app is missing, it receives onError with code 0, is
        // then cleared, and the helper unregisters, so onResponse cannot reach it again.
        this.callback = callback
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.show(q73.do__5("", ""))
            EventBus.getDefault().unregister(this)
            callback?.onError(0, q73.do__5("", ""))
            this.callback = null
            return
        }
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.timeStamp = timeStamp
        request.nonceStr = nonceStr
        request.packageValue = packageValue
        request.sign = sign
        // The payment result comes through onResponse as a response that is not a SendAuth.Resp,
        // so success calls onSuccess(null).
        iwxapi.sendReq(request)
    }

    /**
     * Runs on the main thread for every BaseResp posted to the default EventBus while this helper
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(resp: BaseResp) {
        Logger.log(q73.do__5("", "") + resp.errCode + q73.do__5("", "") + resp.errStr)
        // With no pending callback, the response is only logged. In either case the callback is
        // cleared and the helper unregisters, so one instance handles at most one response.
        if (callback != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a SendAuth.Resp carries a code; every other successful response reports
                // null.
                if (resp is SendAuth.Resp) {
                    callback!!.onSuccess(resp.code)
                } else {
                    callback!!.onSuccess(null)
                }
            } else {
                // By default the message is the numeric code as text, so a code of 7 gives "7";
                // four known error codes are replaced by q73.do__5 messages.
                var error = resp.errCode.toString() + ""
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> error = q73.do__5("", "")
                    BaseResp.ErrCode.ERR_COMM -> error = q73.do__5("", "")
                    BaseResp.ErrCode.ERR_SENT_FAILED -> error = q73.do__5("", "")
                    BaseResp.ErrCode.ERR_USER_CANCEL -> error = q73.do__5("", "")
                    else -> {}
                }
                callback!!.onError(resp.errCode, error)
            }
        }
        callback = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * appId and appSecret are shared by all instances and used by the share, login, token and mini
     * program calls; payWeChat registers its own appId argument instead.
     */
    companion object {
        @JvmField
        val appId: String = q73.do__5("", "")

        @JvmField
        val appSecret: String = q73.do__5("", "")
    }

    /**
     * Registration happens at construction, so a BaseResp posted before the helper exists, or
     * after it has unregistered, never reaches onResponse.
     */
    init {
        EventBus.getDefault().register(this)
    }
}
