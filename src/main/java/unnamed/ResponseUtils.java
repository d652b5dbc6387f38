/*
 * Closes a response body stream when the request's result code is not OK_HTTP_RESPONSE and a
 * stream exists; close failures are only logged. After such an attempt, and only if MinSdkChecker
 * allows notification channels, the thread's traffic stats tag is cleared.
 */
package unnamed;

import android.net.TrafficStats;

import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public final class ResponseUtils {
    public static void closeSource(HttpResponse resp, HttpRequestParams req) {
        /*检测请求结果码*/
        if (req.getResultCode() != ResultCode.OK_HTTP_RESPONSE && resp != null &&
                resp.getBody() != null && resp.getBody().getStream() != null) {
            try {
                /*关闭资源*/
                resp.getBody().getStream().close();
            } catch (Exception e) {
                DebugLog.debug("Unable to close source data");
            } finally {
                // Because this runs in finally, the tag is cleared even if close throws, but never
                // on the path where no close was attempted.
                if (MinSdkChecker.isSupportNotificationChannel()) {
                    TrafficStats.clearThreadStatsTag();
                }
            }
        }
    }
}
