/*
 * Builds the Type that a response is parsed into. The raw type of this subclass's super type is
 * parameterized with one data type. That data type is chosen from the observer's declared types,
 * or is ResponseBody when there is no observer.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public abstract class ApiResultTypeToken<T extends ApiResult<R>, R> implements TypeProvider<T> {
    public BaseObserver<R> typeHolder;

    public ApiResultTypeToken(BaseObserver<R> typeHolder) {
        this.typeHolder = typeHolder;
    }

    public BaseObserver getTypeHolder() {
        return typeHolder;
    }

    @Override
    public Type getType() {
        Type resultType = null;
        Type rType1 = null;
        // Without an observer, resultType stays null and the ResponseBody fallback below applies.
        if (typeHolder != null) {
            Type rType = typeHolder.getDataType();
            //判断是否是List或Map
            if (List.class.isAssignableFrom(IoUtils.getGenericClass(rType, 0)) ||
                    Map.class.isAssignableFrom(IoUtils.getGenericClass(rType, 0))) {
                // When the first type argument is a List or Map, the observer's whole type is kept
                // so its element types survive.
                resultType = typeHolder.getType();
            } else {
                //判断是否是CacheResult
                Class<?> cacheClass = IoUtils.getGenericClass(rType, 0);
                if (CacheResult.class.isAssignableFrom(cacheClass)) {
                    // For a CacheResult, the nested argument is unwrapped so the wrapper itself is
                    // not parsed.
                    rType1 = IoUtils.getNestedTypeArgument(typeHolder.getType(), 0);
                } else {
                    rType1 = IoUtils.getGenericClass(typeHolder.getType(), 0);
                }
                resultType = rType1;
            }

        }
        Type dataType = (resultType != null) ? resultType : ResponseBody.class;
        Type type = IoUtils.getSuperTypeOf(getClass());
        // A parameterized super type contributes only its raw class, so the result always has
        // exactly one type argument, dataType, and no owner.
        Type type1 = $Gson$Types.newParameterizedTypeWithOwner(null, type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type, dataType);
        return type1;
    }
}
