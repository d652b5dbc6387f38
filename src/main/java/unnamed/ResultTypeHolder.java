/*
 * Builds a Gson parameterized type for result responses by taking the raw type resolved from the
 * subclass and parameterizing it with the configured response type.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public abstract class ResultTypeHolder<T extends ApiResult<R>, R> implements TypeProvider<T> {
    public Type responseType;

    public ResultTypeHolder(Type responseType) {
        this.responseType = responseType;
    }

    public Type getResponseType() {
        return this.responseType;
    }

    public Type getType() {
        Type responseType = this.responseType != null ? this.responseType : null;
        // A missing response type falls back to ResponseBody.
        if (responseType == null) {
            responseType = ResponseBody.class;
        }

        Type type = IoUtils.resolveType(this.getClass());
        // A type that is not parameterized is used directly as the raw type.
        Type baseType = type instanceof ParameterizedType ? ((ParameterizedType)type).getRawType() : type;
        // Example: if resolveType yields ApiResult<R> and responseType is String, the result is
        // ApiResult<String> with no owner type.
        ParameterizedType resultType = $Gson$Types.newParameterizedTypeWithOwner(null, baseType, new Type[]{responseType});
        return resultType;
    }
}
