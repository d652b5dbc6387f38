/*
 * Connects client requests to the shared PushManager. Each request method wraps the caller's
 * callback, together with this instance, in an adapter object and hands that adapter to the
 * manager as its listener or push callback, so results arrive through the callback rather than as
 * return values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class ClientRequests {
    public void onReceive(Context context, Bundle extras) {
    }



    /**
     * Holds the single shared instance, created when this nested class is first loaded; the outer
     * getInstance simply returns it.
     */
    public static final class Holder {
        public static ClientRequests INSTANCE = new ClientRequests();

        public static ClientRequests getInstance() {
            return INSTANCE;
        }
    }
    public static ClientRequests getInstance(){
        return Holder.getInstance();
    }


    public void requestInfo(Context context, final ValueProvider callBack){
            PushManager.getInstance(context).setListener(new StateCallbackAdapter(this,callBack));

    }

    public void requestInfoWithParams(Context context,String uid, String token, String deviceType, final ValueProvider callBack){
        PushManager.getInstance(context).setPushCallback(new StateNotifier(this,callBack,context));
    }

    public void  requestList(Context context, final MessageCallback callBack){
        PushManager.getInstance(context).setListener(new ListCallbackAdapter(this,callBack));
    }

    public void requestDetail(Context context,final MessageCallback callBack){
        PushManager.getInstance(context).setPushCallback(new DetailStateNotifier(this,callBack));
    }
}
