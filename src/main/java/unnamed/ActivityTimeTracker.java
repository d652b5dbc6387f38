/*
 * Registered as lifecycle callbacks, it notes when an activity resumes, in whole seconds, and when
 * an activity pauses it records one event holding the package name, the paused activity's local
 * class name, the resume second and the pause second. The two callbacks share state through
 * resumeTimeStamp and resumedActivityName. A pause clears both once it has reported, so each
 * resume followed by a pause gives at most one event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 跟踪 Activity 在线时长，并记录为事件
 */
public class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 启动时间戳
     */
    public String resumeTimeStamp = "";

    /**
     * 启动的 Activity Name
     */
    public String resumedActivityName;

    public Context appContext;

    /**
     * defaultStamp seeds resumeTimeStamp, so a pause that arrives before any resume still reports
     * and uses that value as its start; an empty value makes such a pause record nothing.
     */
    public ActivityTimeTracker(Context context, String defaultStamp) {
        this.appContext = context;
        this.resumeTimeStamp = defaultStamp;
    }

    /**
     * 记录 Activity 活跃时间戳事件
     */
    public final void reportEvent(String eventInfo) {
        // The event name carries the whole time-span string, while the record's own timestamp is
        // the report moment in milliseconds, not the seconds inside the name.
        EventRecord2 eventRecord = new EventRecord2();
        eventRecord.setName(eventInfo);
        eventRecord.setTimestamp(System.currentTimeMillis());
        eventRecord.setType(DeviceStorageType.ActivityActiveTimeStamp);
        DeviceInfoBase.recordEvent(appContext, eventRecord);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // A name is kept only when none is held; a pause clears it, so after each pause the next
        // resumed activity is stored.
        if (TextUtils.isEmpty(resumedActivityName)) {
            resumedActivityName = activity.getLocalClassName();
        }

        long resumeCurrentTimeStamp = System.currentTimeMillis();
        // Integer division truncates to whole seconds, e.g. 5999 ms becomes "5".
        resumeTimeStamp = String.valueOf(resumeCurrentTimeStamp / 1000);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        String pauseActivityName = activity.getLocalClassName();
        // 上一次启动activity的时间戳和名称不为空
        if (TextUtils.isEmpty(resumeTimeStamp) || TextUtils.isEmpty(pauseActivityName)) {
            return;
        }

        resumedActivityName = "";
        if (!TextUtils.isEmpty("")) {
            if (!TextUtils.equals(resumedActivityName, pauseActivityName)) {
                //呼起的activity和暂停的activity不同，不进行数据收集
                resumeTimeStamp = "";
                return;
            }
        }
        long pauseCurrentTimeStamp = System.currentTimeMillis();


        // The result reads package|activity:startSeconds,endSeconds, e.g.
        // pkg|ui.MainActivity:100,160 for sixty seconds on screen.
        String eventTimeStamp = appContext.getPackageName() + "|" + pauseActivityName + ":" + resumeTimeStamp + "," + pauseCurrentTimeStamp / 1000;
        // 记录事件
        reportEvent(eventTimeStamp);

        //上报后清空时间戳信息
        resumeTimeStamp = "";
        resumedActivityName = "";
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
