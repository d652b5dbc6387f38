/*
 * Reads the running processes from the system's ActivityManager to list packages, stop background
 * packages and find the package in the foreground. Both kill methods ask the system to stop
 * background processes, then query the process list again. They judge success by which packages no
 * longer appear. getForegroundPackage first checks process importance. On newer API levels it
 * falls back to usage statistics, which need an app op to be allowed and may start an activity
 * when it is not. Every service and intent name passed here comes from StringDecoder.decode.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProcessUtils {

    public static Set<String> getRunningPackages(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        HashSet<String> runningPackages = new HashSet<>();
        // Several processes can list the same package, and the set keeps each name once.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            Collections.addAll(runningPackages, appProcess.pkgList);
        }
        return runningPackages;
    }

    /**
     * 关闭后台运行的应用
     *
     * @param context 上下文
     * @return 已被关闭的包名列表
     */
    public static Set<String> killBackgroundPackages(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        Set<String> killedList = new HashSet<>();
        // Every package of every running process is targeted, this app's own included, and
        // recorded before any check.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            String[] pkgNameList = appProcess.pkgList;

            for (String pkgName : pkgNameList) {
                activityManager.killBackgroundProcesses(pkgName);
                killedList.add(pkgName);
            }
        }
        // Re-querying drops packages that are still listed. For example, if A and B were targeted
        // and B still appears, only A is returned.
        runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            String[] pkgNameList = appProcess.pkgList;

            for (String pkgName : pkgNameList) {
                killedList.remove(pkgName);
            }
        }
        return killedList;
    }

    /**
     * 获取前台运行的应用包名
     *
     * @param context 上下文
     * @return 包名
     */
    public static String getForegroundPackage(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null && appProcesses.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                //返回前台进程的名称
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // This is the process name of the first process marked foreground, which can
                    // differ from its package name.
                    return appProcess.processName;
                }
            }
        }
        // The fallback runs only above API 21, that is from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(StringDecoder.decode("", ""));
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            System.out.println(list);
            // The app op is checked only when some activity resolves the intent. Otherwise the
            // method logs and returns null.
            if (list.size() > 0) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode("", ""));
                    int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode("", ""), applicationInfo.uid, applicationInfo.packageName);
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        // startActivity returns without waiting for the user, so the second check
                        // below does not reflect anything done in that activity. Until the op is
                        // allowed, this call returns null.
                        context.startActivity(intent);
                    }
                    mode = appOpsManager.checkOpNoThrow(StringDecoder.decode("", ""), applicationInfo.uid, applicationInfo.packageName);
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return null;
                    }
                    UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.decode("", ""));
                    long endTime = System.currentTimeMillis();
                    // 60*60*24*7*1000 is 604,800,000 ms, one week, which still fits in an int
                    // before it is widened to long.
                    long beginTime = endTime - 60 * 60 * 24 * 7 * 1000;
                    List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
                    if (usageStatsList != null && !usageStatsList.isEmpty()) {
                        UsageStats recentStats = null;
                        for (UsageStats usageStats : usageStatsList) {
                            // Keeps the entry with the latest last-use time. On a tie, the earlier
                            // entry in the list is kept.
                            if (recentStats == null || usageStats.getLastTimeUsed() > recentStats.getLastTimeUsed()) {
                                recentStats = usageStats;
                            }
                        }
                        if (recentStats != null) {
                            return recentStats.getPackageName();
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A failed lookup of this app's own package is printed, and the method falls
                    // through to return null.
                    e.printStackTrace();
                }
            } else {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        return null;
    }

    /**
     * 停止应用
     *
     * @param context     上下文
     * @param killPackage 包名
     * @return 是否已停止
     */
    public static boolean killPackage(Context context, String killPackage) {
        if (StringUtils4.isEmpty(killPackage)) {
            return false;
        }
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null && runningAppProcesses.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                // killBackgroundProcesses runs once for each process that lists the package, so it
                // may be called several times.
                if (Arrays.asList(appProcess.pkgList).contains(killPackage)) {
                    activityManager.killBackgroundProcesses(killPackage);
                }
            }
            runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null && runningAppProcesses.size() != 0) {
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                    if (Arrays.asList(appProcess.pkgList).contains(killPackage)) {
                        return false;
                    }
                }
            }
        }
        // Also reached when the first process list is null or empty, so a package that was not
        // running counts as stopped.
        return true;
    }

}
