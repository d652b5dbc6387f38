package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     desc   : 关于 Intent 实用类
 * </pre>
 */
public class IntentUtils {

    /**
     * 由包名生成一个 Intent 并返回
     * @param packageName 包名
     * */
    public static Intent launchIntentForPackage(Context context, String packageName){
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * 返回一个带前缀 Uri 数据并在新任务中启动的 Intent
     * @param value 拼接在 Uri 前缀后的内容
     * */
    public static Intent actionUriIntent(String value){
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setData(Uri.parse(StringDecoder.decode("", "") + value));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 由包名生成一个 Intent 并返回
     * @param packageName 包名
     * */
    public static Intent getLaunchIntent(Context context, String packageName){
        return launchIntentForPackage(context, packageName);
    }

    /**
     * 返回一个指定组件名的 Intent
     * @param packageName 包名
     * @param className 完整类名
     * */
    public static Intent componentIntent(String packageName, String className){
        return componentIntentWithExtras(packageName,className,null);
    }

    /**
     * 返回一个指定类型并携带文本内容的 Intent
     * @param content 携带的内容
     * */
    public static Intent typedExtraIntent(String content){
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        return intent.putExtra(StringDecoder.decode("", ""),content);
    }

    /**
     * 返回一个带前缀 Uri 数据的 Intent
     * @param value 拼接在 Uri 前缀后的内容
     * */
    public static Intent uriIntent(String value){
        return new Intent(StringDecoder.decode("", ""))
                .setData(Uri.parse(StringDecoder.decode("", "") + value));
    }

    /**
     * 返回一个指定组件名并附带参数的 Intent
     * @param packageName 包名
     * @param className 完整类名
     * @param data 附带参数,可为 null
     * */
    public static Intent componentIntentWithExtras(String packageName, String className, Bundle data) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        if (data != null){
            intent.putExtras(data);
        }
        intent.setComponent(new ComponentName(packageName,className));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 返回一个打开指定文件的 Intent,文件不存在时返回 null
     * @param filePath 文件路径
     * @param authority 7.0 以上通过 FileProvider 获取 Uri 时使用的 authority
     * */
    public static Intent fileIntent(Context context, String filePath, String authority){
        File file = new File(filePath);
        if (!file.exists()){
            return null;
        }
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        /*
         * android7.0以上,需要使用 FileProvider 提供文件 Uri
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            data = FileProvider.getUriForFile(context, authority, file);
        }else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, StringDecoder.decode("", ""));
        /*
         * 这里有可能没有授权读取,写入的权限,需要手动授权一次
         * */
        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList){
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return intent;
    }


    /**
     * 返回一个带前缀 Uri 数据并在新任务中启动的 Intent
     * @param value 拼接在 Uri 前缀后的内容
     * */
    public static Intent alternateActionUriIntent(String value){
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setData(Uri.parse(StringDecoder.decode("", "") + value));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

}
