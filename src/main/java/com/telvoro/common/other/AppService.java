package com.telvoro.common.other;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.telvoro.base.BaseActivity;

import java.util.Map;

import unnamed.ParamsCallback;

/** What the app module offers the other modules, found through ARouter ("/app/service"). */
public interface AppService extends IProvider {
    boolean checkPermission(String keyCode);

    void refreshSession();

    void trackEvent(String eventName, Map<String, String> params, String message);

    void openUrl(String uri);

    void shareContent(BaseActivity activity, String content, String url, ParamsCallback callback);
}
