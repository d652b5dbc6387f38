/*
 * Central navigation helper built on ARouter. Each open method builds a postcard for one of the
 * path fields and may attach extras. It then either navigates directly or navigates from a given
 * activity with a request code, so a result can come back to that activity. The service methods
 * resolve homePath or shopServicePath to a provider object and call into it instead of opening a
 * screen. The two build…Intent methods resolve a route to an explicit Intent without starting it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter
import com.telvoro.base.BaseActivity
import com.telvoro.common.app.AppActivity
import com.telvoro.common.other.AppService
import com.telvoro.common.other.ShopService

object AppRouter {

    /**
     * The path fields are computed in declaration order when the object is first initialized and
     * stay fixed afterwards. Several are shared: settingsPath by openChat and openOrder,
     * rechargePath by openReport and openFeedback, messagePath by both cart methods, chatPath by
     * openWallet and openRecharge, rankPath by openAccount and buildCouponIntent, galleryPath by
     * openGallery and buildAddressIntent, and mainPath by both detail openers.
     */
    @JvmField val mainPath = StringDecoder.decode("", "")
    @JvmField val pagePath = StringDecoder.decode("", "")
    @JvmField val detailPath = StringDecoder.decode("", "")
    @JvmField val searchPath = StringDecoder.decode("", "")
    @JvmField val homePath = StringDecoder.decode("", "")
    @JvmField val reportPath = StringDecoder.decode("", "")
    @JvmField val payPath = StringDecoder.decode("", "")
    @JvmField val profilePath = StringDecoder.decode("", "")
    @JvmField val orderPath = StringDecoder.decode("", "")
    @JvmField val couponPath = StringDecoder.decode("", "")
    @JvmField val loginPath = StringDecoder.decode("", "")
    @JvmField val messagePath = StringDecoder.decode("", "")
    @JvmField val servicePath = StringDecoder.decode("", "")
    @JvmField val settingsPath = StringDecoder.decode("", "")
    @JvmField val feedbackPath = StringDecoder.decode("", "")
    @JvmField val addressPath = StringDecoder.decode("", "")
    @JvmField val walletPath = StringDecoder.decode("", "")
    @JvmField val chatPath = StringDecoder.decode("", "")
    @JvmField val shopPath = StringDecoder.decode("", "")
    @JvmField val commentPath = StringDecoder.decode("", "")
    @JvmField val sharePath = StringDecoder.decode("", "")
    @JvmField val uploadPath = StringDecoder.decode("", "")
    @JvmField val rankPath = StringDecoder.decode("", "")
    @JvmField val inviteRoutePath = StringDecoder.decode("", "")
    @JvmField val helpPath = StringDecoder.decode("", "")
    @JvmField val videoPath = StringDecoder.decode("", "")
    @JvmField val galleryPath = StringDecoder.decode("", "")
    @JvmField val cartPath = StringDecoder.decode("", "")
    @JvmField val followPath = StringDecoder.decode("", "")
    @JvmField val likePath = StringDecoder.decode("", "")
    @JvmField val notifyPath = StringDecoder.decode("", "")
    @JvmField val rechargePath = StringDecoder.decode("", "")
    @JvmField val accountPath = StringDecoder.decode("", "")
    @JvmField val aboutPath = StringDecoder.decode("", "")
    @JvmField val shopServicePath = StringDecoder.decode("", "")

    /**
     * Navigating homePath returns the provider instance rather than opening a screen. The non-null
     * cast throws if that result is null or not an AppService, so homePath must resolve to an
     * AppService provider; the same holds for every method that uses this pattern.
     */
    @JvmStatic
    fun notifyService(url: String?) {
        val s = ARouter.getInstance().build(homePath).navigation()
        val service = s as AppService
        service.openUrl(url)
    }

    /**
     * Returns whatever AppService.checkPermission reports for url, which is passed through even
     * when null.
     */
    @JvmStatic
    fun canHandle(url: String?): Boolean {
        val s = ARouter.getInstance().build(homePath).navigation()
        val service = s as AppService
        return service.checkPermission(url)
    }

    /**
     * Attaches two boolean extras on the same postcard, the first true and the second false.
     */
    @JvmStatic
    fun openMain() {
        ARouter.getInstance().build(reportPath)
            .withBoolean(StringDecoder.decode("", ""), true)
            .withBoolean(StringDecoder.decode("", ""), false).navigation()
    }

    fun openFollow(userId: String) {
        ARouter.getInstance().build(followPath).withString(StringDecoder.decode("", ""), userId).navigation()
    }

    fun openAccount() {
        ARouter.getInstance().build(rankPath).navigation()
    }

    fun openLike(uid: String) {
        ARouter.getInstance().build(likePath).withString(StringDecoder.decode("", ""), uid).navigation()
    }

    fun openProfile() {
        ARouter.getInstance().build(couponPath).navigation()
    }

    fun openShop() {
        ARouter.getInstance().build(shopPath).navigation()
    }

    /**
     * Passing the activity and requestCode makes ARouter start the target for a result that comes
     * back to that activity.
     */
    fun openCartForResult(activity: BaseActivity?, requestCode: Int) {
        ARouter.getInstance().build(messagePath).navigation(activity, requestCode)
    }

    fun openChat() {
        ARouter.getInstance().build(settingsPath).navigation()
    }

    /**
     * Uses the same route as openChat but waits for a result under code.
     */
    fun openOrder(activity: BaseActivity?, code: Int) {
        ARouter.getInstance().build(settingsPath).navigation(activity, code)
    }

    /**
     * TextUtils.isEmpty is true for both null and empty text, so openSearch(null) or
     * openSearch("") returns before any navigation. Otherwise the keyword goes as one string
     * extra, alongside a second, fixed string extra.
     */
    fun openSearch(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) return
        ARouter.getInstance().build(payPath).withString(StringDecoder.decode("", ""), keyword)
            .withString(StringDecoder.decode("", ""), StringDecoder.decode("", "")).navigation()
    }

    /**
     * type is forwarded as a string extra even when null.
     */
    fun openUpload(activity: BaseActivity?, type: String?, reqCode: Int) {
        ARouter.getInstance().build(uploadPath).withString(StringDecoder.decode("", ""), type).navigation(activity, reqCode)
    }

    fun openReport() {
        ARouter.getInstance().build(rechargePath).navigation()
    }

    /**
     * Adds the constant int 11 as an extra before navigating for a result.
     */
    fun openCoupon(activity: BaseActivity?, requestCode: Int) {
        ARouter.getInstance().build(feedbackPath).withInt(StringDecoder.decode("", ""), 11).navigation(activity, requestCode)
    }

    fun openFeedback(activity: Activity?, requestCode: Int) {
        ARouter.getInstance().build(rechargePath).navigation(activity, requestCode)
    }

    /**
     * position travels as an int extra; requestCode only decides which result the caller receives.
     */
    fun openSettings(activity: Activity?, position: Int, requestCode: Int) {
        ARouter.getInstance().build(profilePath)
            .withInt(StringDecoder.decode("", ""), position)
            .navigation(activity, requestCode)
    }

    fun openNotify(activity: BaseActivity?, requestCode: Int) {
        ARouter.getInstance().build(addressPath).navigation(activity, requestCode)
    }

    fun openVideo() {
        ARouter.getInstance().build(videoPath).navigation()
    }

    fun openWallet() {
        ARouter.getInstance().build(chatPath).navigation()
    }

    /**
     * call defaults to 1 when omitted from Kotlin. A null or empty url returns early, so
     * openPage(null) does nothing. Otherwise url and call are both sent as extras to pagePath.
     */
    fun openPage(url: String?, call: Int = 1) {
        if (TextUtils.isEmpty(url)) return
        ARouter.getInstance().build(pagePath).withString(StringDecoder.decode("", ""), url)
            .withInt(StringDecoder.decode("", ""), call).navigation()
    }

    fun openLogin() {
        ARouter.getInstance().build(searchPath).navigation()
    }

    fun openDetailWithTransition(activity: AppActivity, uid: String?, coverView: ImageView?) {
        val n = ARouter.getInstance().build(mainPath)
        // uid is attached before the branch so both navigation paths carry it.
        n.withString(StringDecoder.decode("", ""), uid)
        // With a shared view, navigate with a scene transition from the calling activity
        if (coverView != null) {
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, coverView, StringDecoder.decode("", ""))
            n.withOptionsCompat(option)
            // The transition options only apply when navigating from the activity that owns
            // coverView.
            n.navigation(activity)
        } else {
            n.navigation()
        }
    }

    fun openProfileDirect() {
        ARouter.getInstance().build(orderPath).navigation()
    }

    fun openDetail(id: String?) {
        ARouter.getInstance().build(mainPath).withString(StringDecoder.decode("", ""), id).navigation()
    }

    fun openRank() {
        ARouter.getInstance().build(notifyPath).navigation()
    }

    fun openDetailForResult(activity: Activity?, requestCode: Int) {
        ARouter.getInstance().build(loginPath).navigation(activity, requestCode)
    }

    fun openShare() {
        ARouter.getInstance().build(sharePath).navigation()
    }

    fun openGallery() {
        ARouter.getInstance().build(galleryPath).navigation()
    }

    fun openHelpWithParams() {
        ARouter.getInstance().build(commentPath)
            .withString(StringDecoder.decode("", ""), StringDecoder.decode("", "")).navigation()
    }

    /**
     * Asks the AppService provider to refresh its session; the provider lookup is the same as in
     * notifyService.
     */
    fun refreshService() {
        val s = ARouter.getInstance().build(homePath).navigation()
        val service = s as AppService
        service.refreshSession()
    }

    fun openHome(context: Context?) {
        ARouter.getInstance().build(detailPath).navigation()
    }

    /**
     * Sends id as a string extra and code as an int extra, without waiting for a result.
     */
    fun openPay(id: String, code: Int) {
        ARouter.getInstance().build(walletPath)
            .withString(StringDecoder.decode("", ""), id)
            .withInt(StringDecoder.decode("", ""), code).navigation()
    }

    fun openHelp() {
        ARouter.getInstance().build(accountPath).navigation()
    }

    /**
     * The safe cast turns this into a no-op when the route yields null or something other than a
     * ShopService. notify is forwarded unchanged and may be null.
     */
    fun requestShop(activity: AppActivity, productId: String?, notify: Callback2?) {
        val n = ARouter.getInstance().build(shopServicePath).navigation() as? ShopService
        n?.openGoods(activity, productId, notify)
    }

    /**
     * Forwards every argument to AppService.shareContent unchanged; nulls are passed through to
     * it.
     */
    fun invokeService(activity: BaseActivity?, mediaId: String?, type: String?, cb: ParamsCallback?) {
        val s = ARouter.getInstance().build(homePath).navigation()
        val service = s as AppService
        service.shareContent(activity, mediaId, type, cb)
    }

    /**
     * Hands the event to AppService.trackEvent and then returns false in every case, so the result
     * says nothing about whether tracking happened.
     */
    fun forwardService(mediaName: String?, params: Map<String, String>?, vendorId: String?): Boolean {
        val s = ARouter.getInstance().build(homePath).navigation()
        val service = s as AppService
        service.trackEvent(mediaName, params, vendorId)
        return false
    }

    fun openRankList() {
        ARouter.getInstance().build(helpPath).navigation()
    }

    /**
     * Same route as openWallet, with code added as an int extra and requestCode used for the
     * result.
     */
    fun openRecharge(activity: BaseActivity?, code: Int, requestCode: Int) {
        ARouter.getInstance().build(chatPath).withInt(StringDecoder.decode("", ""), code).navigation(activity, requestCode)
    }

    fun openUploadPage(activity: BaseActivity?, reqCode: Int) {
        ARouter.getInstance().build(servicePath).navigation(activity, reqCode)
    }

    fun openPayForResult(activity: Activity?, requestCode: Int) {
        ARouter.getInstance().build(cartPath).navigation(activity, requestCode)
    }

    // Resolves the route to an explicit Intent; null when no route is registered
    fun buildCouponIntent(ctx: Context): Intent? {
        // LogisticsCenter.completion looks the path up in ARouter's route table and fills in
        // destination, so it has to run before destination is read. For an unknown path it throws
        // NoRouteFoundException, which the catch turns into null.
        return try {
            val n = ARouter.getInstance().build(rankPath)
            LogisticsCenter.completion(n)
            val target = n.destination
            // The Intent is only built here; starting it is up to the caller.
            Intent(ctx, target)
        } catch (e: NoRouteFoundException) {
            null
        }
    }

    /**
     * Sends the same constant extra as openCoupon, but navigates without expecting a result.
     */
    fun openCoupon2() {
        ARouter.getInstance().build(feedbackPath).withInt(StringDecoder.decode("", ""), 11).navigation()
    }

    fun openAboutPage() {
        ARouter.getInstance().build(aboutPath).navigation()
    }

    /**
     * Same route as openCartForResult, but it accepts any Activity instead of a BaseActivity.
     */
    fun openCartFromActivity(activity: Activity?, requestCode: Int) {
        ARouter.getInstance().build(messagePath).navigation(activity, requestCode)
    }

    fun openFeedbackPage() {
        ARouter.getInstance().build(inviteRoutePath).navigation()
    }

    /**
     * Works exactly like buildCouponIntent, but resolves galleryPath.
     */
    fun buildAddressIntent(ctx: Context): Intent? {
        return try {
            val n = ARouter.getInstance().build(galleryPath)
            LogisticsCenter.completion(n)
            val target = n.destination
            Intent(ctx, target)
        } catch (e: NoRouteFoundException) {
            null
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed where a Callback2 is expected.
     * requestShop hands it to ShopService.openGoods.
     */
    fun interface Callback2 {
        fun onComplete()
    }
}
