/*
 * Reads feature flags from the AndroidClientConfig's clientExtParams JSON, and each method returns
 * a fixed default when the params or key are missing. shouldForceModelDownload also keeps the last
 * value it saw in ConfigStore, so it reports true once per changed value.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.Coll;

import java.util.ArrayList;
import java.util.List;

public class ClientConfigFlags {
    public static boolean isEnvPriorityEnabled(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        if (clientExtParams == null) {
            return true;
        }
        String key = clientExtParams.getString("ENABLE_ENV_PRIORITY");
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        // Only the exact string "0" turns this off; any other non-empty value, such as "false",
        // leaves it on.
        return !"0".equals(key);
    }

    public static boolean shouldForceModelDownload(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        if (clientExtParams == null) {
            return false;
        }
        String value  = clientExtParams.getString("FORCE_MODEL_DOWNLOAD");
        // For example, if "1" is stored and "2" arrives, "2" is stored and true is returned; a
        // second "2" then returns false. A null value never triggers and never overwrites.
        if (value  != null && !value .equals(ConfigStore.getString("FORCE_MODEL_DOWNLOAD", null))) {
            ConfigStore.putString("FORCE_MODEL_DOWNLOAD", value );
            return true;
        }
        return false;
    }

    public static boolean isLogUploadEnabled(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        Integer logUpload = clientExtParams != null ? clientExtParams.getInteger("LOG_UPLOAD") : null;
        Coll coll = config.getColl();

        // LOG_UPLOAD in clientExtParams wins; the Coll value is used only when that key is absent.
        if (logUpload == null && coll != null) {
            logUpload = coll.logUpload;
        }

        return logUpload != null && logUpload == 1;
    }

    public static List<String> getModelFiles(AndroidClientConfig config) {
        JSONObject clientExtParams = config.clientExtParams;
        if (clientExtParams == null) {
            return null;
        }
        String json = clientExtParams.getString("MODEL_FILES");
        if (!TextUtils.isEmpty(json)) {
            try {
                // Any parse failure is swallowed and gives null, the same result as a missing or
                // empty key.
                return JSON.parseObject(json, ArrayList.class);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
