/*
 * Declares the lifecycle and reporting contract of a statistics reporter. It covers two
 * initialization entry points, start, stop, enable and disable controls, and session and user
 * identity. It also covers typed JSON event reports, id and interval batches, and flush, resume
 * and release.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface StatsReporter {

    /**
     * Matches initialize except for the extra launch JSONObject.
     */
    void init(Context context, String appKey, String channel, JSONObject launch, ReportCallback callback);

    void initialize(Context context, String appKey, String channel, ReportCallback callback);

    void start();

    void stop();

    void reset();

    void enable();

    void disable();

    String getSessionId();

    void setUserId(String userId);

    @Deprecated
    void setLevel(int l);

    @Deprecated
    void reportOld(JSONObject event);

    void reportLaunch(JSONObject event);

    void reportPause(JSONObject event);

    void reportClick(JSONObject event);

    void reportEvent(JSONObject event);

    void reportError(JSONObject event);

    void reportCrash(JSONObject event);

    void reportIds(List<Integer> l, int a, int b, int c, int d);

    void reportIntervals(List<Integer> intervals, int f, int c, int y, int x, JSONObject idx);

    void reportPayment(JSONObject d);

    void flush();

    void resume();

    void release();

    @Deprecated
    void clear();

    @Deprecated
    void reportTime(int i, JSONObject e);
}
