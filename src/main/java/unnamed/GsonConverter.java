/*
 * Converts between JSON streams and Java objects with a Gson instance. It reports failures by
 * logging and returning null or false instead of throwing. Both directions close the stream passed
 * in, whether or not conversion succeeded.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ConcurrentModificationException;

/**
 * <pre>
 *     desc   : Gson 解析
 * </pre>
 */
public class GsonConverter implements JsonConverter {
    public Gson gson = new Gson();

    public GsonConverter(){
        gson = new Gson();
    }

    public GsonConverter(Gson gson){
        IoUtils.checkNotNull(gson,"gson ==null");
        this.gson = gson;
    }

    /** 解析 json */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T read(InputStream source, Type type) {
        try {
            // The adapter is chosen from the full Type, so generic types such as a list of a bean
            // class keep their element type.
            TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type));
            // InputStreamReader without a charset decodes with the platform default charset.
            JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(source));
            return adapter.read(jsonReader);
        } catch (JsonIOException | IOException | ConcurrentModificationException
                | JsonSyntaxException e){
            EasyLog.error(e.getMessage());
        }catch (Exception e){
            EasyLog.error(e.getMessage());
        }finally {
            // The caller's stream is closed on every path, so it cannot be reused after this call.
            IoUtils.closeQuietly(source);
        }
        return null;
    }

    /** json 序列化 */
    @Override
    public boolean write(OutputStream sink, Object data) {
        try {
            // getBytes also uses the platform default charset, the same one read decodes with.
            byte[] bytes = gson.toJson(data).getBytes();
            sink.write(bytes, 0, bytes.length);
            sink.flush();
            // Returns true only after both write and flush succeeded.
            return true;
        }catch (JsonIOException | JsonSyntaxException | ConcurrentModificationException | IOException e){
            EasyLog.error(e.getMessage());
        }catch (Exception e){
            EasyLog.error(e.getMessage());
        }finally {
            IoUtils.closeQuietly(sink);
        }
        return false;
    }
}
