/*
 * An OkHttp interceptor that buffers each response body and decodes a copy with the declared
 * charset, or UTF-8 if none is declared. For text or JSON content it asks the subclass whether the
 * response has expired. If so, the subclass's replacement response is returned; otherwise the
 * original passes through.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 拦截响应为文本的请求，判断是否是需要的数据
 */
public abstract class TextBodyInterceptor implements Interceptor {

    /**
     * Counts as text when the main type is "text" or the subtype is "json", as in
     * application/json. A null type is not text.
     */
    private boolean isText(MediaType type) {
        if(type == null) {
            return false;
        } else {
            if(type.type() != null && type.type().equals("text")) {
                return true;
            }

            if(type.subtype() != null && type.subtype().equals("json")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        textCheck: {
            response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes loads the whole body into the buffer. Reading a
            // clone then leaves that buffer intact, so later readers still get the full body.
            source.request(9223372036854775807L);
            Buffer buffer = source.getBuffer();
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if(contentType != null) {
                charset = contentType.charset(charset);
            }

            String bodyString = buffer.clone().readString(charset);
            if(!this.isText(contentType)) {
                break textCheck;
            }

            if(this.isResponseExpired(response, bodyString)) {
                return this.responseExpired(chain, bodyString);
            }
        }
        return response;
    }

    public abstract boolean isResponseExpired(Response response, String body);

    public abstract Response responseExpired(Chain chain, String body);
}
