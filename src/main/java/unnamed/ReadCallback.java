/*
 * Hooks for the start of a JSON read, each field value read and the end, each given the type token
 * and file name.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface ReadCallback {
  void onStart(TypeToken<?> typeToken, String fileName, JsonToken originalToken);

  void onValueRead(TypeToken<?> typeToken, String fileName, String jsonFieldName,
      JsonToken token);

  void onEnd(TypeToken<?> typeToken, String fileName, JsonToken originalToken);
}
