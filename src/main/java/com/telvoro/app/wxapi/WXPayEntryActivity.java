/*
 * Receives WeChat payment callbacks: onCreate creates and registers the SDK API, both onCreate and
 * onNewIntent pass the current intent to handleWxIntent, and every response is posted on the
 * default EventBus before the activity finishes.
 */
package com.telvoro.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringDecoder;

public class WXPayEntryActivity extends Activity {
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
        // that started the activity.
        setIntent(intent);
        handleWxIntent();
    }

    public final void handleWxIntent() {
        wxApi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // No result is kept here; subscribers of the default EventBus receive the
                // BaseResp, and the activity then closes.
                EventBus.getDefault().post(baseResp);
                finish();
            }
        });
    }
}
