/*
 * Turns an HTTP response body into an ApiResult whose code starts at -1, meaning failure. When the
 * first generic argument of type is String, the raw JSON becomes the data and only the code and
 * message are read from it. Otherwise Gson maps the whole body onto type. An empty body keeps -1
 * and puts the raw text in the message; malformed JSON in the String branch throws JSONException.
 */
package unnamed;

import android.text.TextUtils;

import com.zhouyou.http.model.ApiResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultConverter<T> implements Function<ResponseBody, ApiResult<T>> {

    public Type type;

    public JsonResultConverter(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ApiResult<T> apply(@NonNull ResponseBody responseBody) throws Exception {
        // string() consumes the body, so it is read only this once.
        String json = responseBody.string();
        ApiResult<T> result = new ApiResult<>();
        result.setRecde(-1);
        Class tClass = IoUtils.getGenericClass(type, 0);
        if (tClass.equals(String.class)) {
            ApiResult<T> parsed = parseJsonResult(json, result);
            if (parsed != null) {
                // The code is forced to 0 whatever recode said, and the data becomes the whole
                // JSON text rather than its data field.
                parsed.setRecde(0);
                parsed.setData((T) json);
                result = parsed;
            } else {
                result.setMsg("json error\n" + json);
            }
        } else {
            ApiResult<T> parsed = (ApiResult<T>) GsonProvider.getGson().fromJson(json, type);
            if (parsed != null) {
                if (parsed.data == null) {
                    try {
                        // A missing data field gets a default instance from the no-arg
                        // constructor. If construction fails, data is silently left null.
                        T data = (T) tClass.newInstance();
                        parsed.setData(data);
                    } catch (Exception e) {
                    }
                }
                result = parsed;
            } else {
                result.setMsg("json error\n" + json);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final ApiResult<T> parseJsonResult(String json, ApiResult<T> result) throws JSONException {
        if (TextUtils.isEmpty(json))
            return null;
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("recode")) {
            result.setRecde(jsonObject.getInt("recode"));
        }
        if (jsonObject.has("data")) {
            result.setData((T) jsonObject.getString("data"));
        }
        if (jsonObject.has("msg")) {
            result.setMsg(jsonObject.getString("msg"));
        }
        return result;

    }

}
