/*
 * Registers the device for push messages once EMClient reports that its own FCM channel is
 * unavailable. getInstance lazily creates one shared manager. registerHmsPush first checks through
 * reflection that a provider class is present and that a looked-up string is non-empty. It then
 * fetches a push token on a new thread and forwards any non-empty token to EMClient.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

import java.lang.reflect.Method;

/**
 * 类<code>HmsPushManager<code>/描述：华为推送Manager类
 */
public class HmsPushManager{

    public static  HmsPushManager instance;

    public static HmsPushManager getInstance(){
        // The instance is created on the first call, and every later call returns that same
        // object.
        if(instance == null){
            instance = new HmsPushManager();
        }
        return instance;
    }

    public void registerHmsPush(final Activity activity){
        //如果使用了环信自带的推送，就不用再使用华为推送
        if(EMClient.getInstance().isFCMAvailable()) {
            return;
        }
        try {
            // The returned Class is discarded. The call is only a presence check, because a
            // missing class throws ClassNotFoundException, which jumps to the catch at the end.
            Class.forName(StringDecoder.decode("",""));
            Class targetClass = Class.forName(StringDecoder.decode("",""));
            // getDeclaredMethod finds only a method declared on that class itself, taking a single
            // String parameter.
            Method targetMethod = targetClass.getDeclaredMethod(StringDecoder.decode("",""), String.class);
            //通过反射读取的值不为空时才注册华为推送
            if(!TextUtils.isEmpty((String) targetMethod.invoke(targetClass, StringDecoder.decode("","")))){
                EMLog.d(StringDecoder.decode("",""), StringDecoder.decode("",""));

                // The token request runs on a new thread, not on the caller's thread.
                new Thread() {

                    @Override
                    public void run() {
                        try {
                            String appId = AGConnectServicesConfig.fromContext(activity).getString(StringDecoder.decode("",""));
                            String get_token = HmsInstanceId.getInstance(activity).getToken(appId, StringDecoder.decode("",""));
                            EMLog.d(StringDecoder.decode("",""), StringDecoder.decode("","")+get_token);
                            // A null or empty token is logged as an error and never reaches
                            // EMClient.
                            if (get_token != null && !get_token.equals("")) {
                                EMLog.d(StringDecoder.decode("",""), StringDecoder.decode("","")
                                        + get_token);
                                EMClient.getInstance().sendHMSPushTokenToServer(get_token);//将token传递到环信sdk，sdk用这个token接入
                            } else {
                                EMLog.e(StringDecoder.decode("",""), StringDecoder.decode("",""));
                            }
                        } catch (ApiException e) {
                            EMLog.e(StringDecoder.decode("",""), StringDecoder.decode("","")
                                    + e);
                        }
                    }
                }.start();
            } else {
                EMLog.d(StringDecoder.decode("",""), StringDecoder.decode("",""));
            }
        } catch (Exception e) {
            EMLog.d(StringDecoder.decode("",""), StringDecoder.decode("",""));
        }
    }
}
