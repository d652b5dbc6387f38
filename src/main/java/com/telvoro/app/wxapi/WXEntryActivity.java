/*
 * Receives the callbacks that the WeChat app sends back through its SDK. onCreate creates and
 * registers the API, and both onCreate and onNewIntent pass the current intent to handleWxIntent,
 * whose handler ignores requests. A mini-program launch response relaunches this app through its
 * launcher intent. Any other response is posted on the default EventBus for subscribers. In both
 * cases the activity finishes right after.
 */
package com.telvoro.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringDecoder;

public class WXEntryActivity extends Activity {
    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(StringDecoder.decode("", ""));
        handleWxIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in handleWxIntent return this new intent rather than the one
        // that first started the activity.
        setIntent(intent);
        handleWxIntent();
    }

    public final void handleWxIntent() {
        // handleIntent parses the intent and calls onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp launchMiniProgramResp =
                        (WXLaunchMiniProgram.Resp) baseResp;
                    // 从小程序返回后重新打开应用
                    Intent launchIntent =
                        getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // Starting the app's launcher intent brings the app back to the front after
                    // the mini program returns.
                    startActivity(launchIntent);
                    finish();
                } else {
                    // The activity keeps nothing itself; EventBus subscribers receive the
                    // BaseResp.
                    EventBus.getDefault().post(baseResp);
                    finish();
                }
            }
        });
    }
}
