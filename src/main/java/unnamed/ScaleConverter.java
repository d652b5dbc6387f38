/*
 * Shared stateless parser that reads a JSON number through FloatParser and multiplies it by the
 * given scale.
 */
package unnamed;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleConverter implements ValueParser<Float> {
  public static final ScaleConverter INSTANCE = new ScaleConverter();

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    // Reads unscaled with 1f, then scales once. For example, 2.5 with scale 2 gives 5.0.
    return FloatParser.INSTANCE.parse(reader, 1f) * scale;
  }
}
