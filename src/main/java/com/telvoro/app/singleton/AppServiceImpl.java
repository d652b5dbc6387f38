/*
 * Supplies the app module's implementation of AppService, registered with ARouter under the
 * /app/service path so other modules can obtain it by that path. Every method except init forwards
 * to a single app-side singleton or helper, and init does nothing.
 */
package com.telvoro.app.singleton;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.chat.EMMessage;
import com.telvoro.base.BaseActivity;
import com.telvoro.common.http.model.RecivedAddressBean;
import com.telvoro.common.other.AppService;

import java.util.Map;

import unnamed.AddressSelectDialog;
import unnamed.ChatSessionManager;
import unnamed.GroupDataManager;
import unnamed.IntentHandler;
import unnamed.MessageRouter;
import unnamed.ParamsCallback;
import unnamed.StringUtils2;

@Route(path = "/app/service", name = "app")
public class AppServiceImpl implements AppService {
    @Override
    public boolean checkPermission(String keyCode) {
        return MessageRouter.INSTANCE.canHandle(keyCode);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void refreshSession() {
        GroupDataManager.getInstance().refresh();
    }

    @Override
    public void trackEvent(String eventName, Map<String, String> params, String message) {
        // The event name, parameters and text are sent out as a custom message of the one-to-one
        // Chat type.
        ChatSessionManager.getInstance().sendCustomMessage(eventName, params, message, EMMessage.ChatType.Chat);
    }

    @Override
    public void openUrl(String uri) {
        IntentHandler.handlePayload(uri);
    }

    @Override
    public void shareContent(BaseActivity activity, String content, String url, ParamsCallback callback) {
        // The content fills the dialog's message text and the url its commit text; the chosen
        // address, which may be null, is converted to parameters and handed to the callback.
        new AddressSelectDialog.Builder(activity)
                .setMessageText(content)
                .setCommitText(url)
                .setOnSelectedListener(new AddressSelectDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(@Nullable RecivedAddressBean recivedAddressBean) {
                        callback.onParams(StringUtils2.toParams(recivedAddressBean));
                    }
                })
                .show();
    }
}
