/*
 * Reads a pair of percentages, with or without an enclosing JSON array, and scales them into a
 * ScaleXY. For example, the array [50, 200] with scale 2 gives x = 50/100·2 = 1.0 and y =
 * 200/100·2 = 4.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public class PercentPairParser implements ValueParser<ScaleXY> {

  public static final PercentPairParser INSTANCE = new PercentPairParser();

  @Override public ScaleXY parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    float index = (float) reader.nextDouble();
    float compositeComponent = (float) reader.nextDouble();
    // Any values after the first two are skipped so that endArray finds the close of the array.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    if (isArray) {
      reader.endArray();
    }
    return new ScaleXY(index / 100f * scale, compositeComponent / 100f * scale);
  }
}
