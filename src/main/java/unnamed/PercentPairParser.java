package unnamed;

import java.io.IOException;

public class PercentPairParser implements ValueParser<ScaleValue> {

  public static final PercentPairParser INSTANCE = new PercentPairParser();

  @Override public ScaleValue parse(JsonReader2 reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    float index = (float) reader.nextDouble();
    float compositeComponent = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    if (isArray) {
      reader.endArray();
    }
    return new ScaleValue(index / 100f * scale, compositeComponent / 100f * scale);
  }
}
