package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Lottie's value parser (package-private in the served library), with the member its copies
 * implement.
 */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
