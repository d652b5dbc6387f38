package unnamed

import android.app.Activity
import androidx.annotation.VisibleForTesting

/**
 * Plain stand-in for the app's payment service (the WeChat / Alipay / wallet payment of an order
 * that the server has created). No payment provider is reachable here: every payment answers
 * unpaid ([PayCallback.onError]); nobody is charged. Only a test may set another answer with
 * [testAnswer].
 */
class PayManager private constructor() {

    interface PayCallback {
        fun onError(paymentType: String?, orderId: String?)

        fun onResult(paymentType: String?, orderId: String?)
    }

    /** Set by a test only: gives the answer of [pay] in place of "unpaid". */
    @VisibleForTesting
    var testAnswer: ((paymentType: String?, order: Any?, callback: PayCallback) -> Unit)? = null

    fun pay(activity: Activity?, paymentType: String?, order: Any?, callback: PayCallback) {
        val answer = testAnswer
        if (answer != null) {
            answer(paymentType, order, callback)
            return
        }
        callback.onError(paymentType, null)
    }

    companion object {
        @JvmStatic
        val instance: PayManager by lazy { PayManager() }
    }
}
