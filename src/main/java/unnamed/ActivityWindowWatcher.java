/*
 * Watches one activity's lifecycle through platform callbacks and tells a LifecycleListener to
 * release when that activity pauses or is destroyed. register stores the listener but subscribes
 * only when the watcher was built from an Activity. A watcher built from an Application just holds
 * the listener and serves a WindowManager. On destroy the watcher releases, unsubscribes and drops
 * its activity, after which getWindowManager returns null unless an application was set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityWindowWatcher implements Application.ActivityLifecycleCallbacks {

    /** 监听对象 */
    @Nullable
    public LifecycleListener listener;

    /** Activity 对象 */
    @Nullable
    public Activity activity;

    /** Application 对象 */
    @Nullable
    public Application application;

    /**
     * Prefers the activity's own WindowManager and returns null for a destroyed activity on API
     * 17+, where isDestroyed exists; otherwise it falls back to the application's window service.
     */
    public WindowManager getWindowManager(){
        if (activity != null){
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()){
                return null;
            }
            return activity.getWindowManager();
        }else if (application != null){
            return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        }else {
            return null;
        }
    }

    /** 注册和反注册的两种方法 */
    public void unregister(){
        listener = null;
        if (activity == null){
            return;
        }
        // From API 29 the callbacks attach to the activity itself; earlier they attach to the
        // whole application, so every activity's events arrive and the identity checks in the
        // callbacks filter the others out.
        if (Build.VERSION.SDK_INT >= 29){
            activity.unregisterActivityLifecycleCallbacks(this);
        }else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    public void register(LifecycleListener listener){
        this.listener = listener;
        if (activity == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= 29){
            activity.registerActivityLifecycleCallbacks(this);
        }else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public ActivityWindowWatcher(@NonNull Activity activity) {
        this.activity = activity;
    }

    public ActivityWindowWatcher(@NonNull Application application){
        this.application = application;
    }

    /** 生命周期回调方法 */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Only the watched instance counts; pause keeps the listener, so release can run again on
        // destroy.
        if (this.activity != activity){
            return;
        }
        if (listener == null){
            return;
        }
        listener.release();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (this.activity != activity){
            return;
        }
        if (listener != null){
            listener.release();
        }

        // Must come before activity is cleared, since unregister returns early when activity is
        // null.
        unregister();

        this.activity = null;
    }
}
