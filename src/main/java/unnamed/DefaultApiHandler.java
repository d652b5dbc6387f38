/*
 * Base for ApiHandler implementations: initialisation does nothing and every optional hook returns
 * false without using its callback. Subclasses override only the hooks they support and must
 * implement request and report.
 */
package unnamed;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import java.util.Map;

public abstract class DefaultApiHandler implements ApiHandler {

    public DefaultApiHandler() {

    }

    @Override
    public void onInit(Context context, Map<String, Object> params) {

    }

    @Override
    public boolean tryCollect(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        // Returns false and leaves the callback untouched; each of the hooks below behaves the
        // same way until a subclass overrides it.
        return false;
    }

    @Override
    public boolean tryUpdate(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean tryVerify(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean tryUpload(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean tryStart(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public boolean tryCancel(Map<String, Object> request, APICallback<Map<String, Object>> callback) {
        return false;
    }

    @Override
    public abstract boolean tryRequest(Map<String, Object> request, APICallback<Map<String, Object>> callback);

    @Override
    public abstract boolean tryReport(Map<String, Object> request, APICallback<Map<String, Object>> callback);
}
