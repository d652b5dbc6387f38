/*
 * Reads animated position values from JSON through JsonReader2. parseKeyframes accepts either an
 * array of keyframes, which is validated after reading, or a single static point wrapped as one
 * keyframe. parseSplitPosition reads an object whose "k" entry holds combined keyframes and whose
 * "x" and "y" entries hold separate float animations. It returns the combined value when one was
 * read.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {

  /**
   * Order matters here: selectName yields 0 for "k", 1 for "x" and 2 for "y", which match the
   * switch cases in parseSplitPosition.
   */
  public static final JsonReader2.JsonNameOptions jsonNames = JsonReader2.JsonNameOptions.of("k", "x", "y");

  public static AnimatableValueList parseKeyframes(
      JsonReader2 reader, ParserLog log) throws IOException {
    List keyframes = new ArrayList<>();
    if (reader.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY) {
      // An array of keyframes; otherwise a single static point.
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(AnimatableParser.parse(reader, log));
      }
      reader.endArray();
      KeyframeUtils.validateKeyframes(keyframes);
    } else {
      // A non-array value is read as one point, so this branch always yields exactly one keyframe.
      // The array branch may yield none.
      keyframes.add(new Keyframe<>(PointFReader.parse(reader, FloatParser.instance())));
    }
    return new AnimatableValueList(keyframes);
  }

  public static KeyframeSource<PointF, PointF> parseSplitPosition(
      JsonReader2 jsonReader, ParserLog log) throws IOException {
    AnimatableValueList value = null;
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;

    boolean hasExpression = false;
    jsonReader.beginObject();
    // Reads until END_OBJECT. Unknown names are skipped together with their values so the reader
    // stays aligned on the next name.
    while (jsonReader.peek() != JsonReader2.JsonToken2.END_OBJECT) {
      switch(jsonReader.selectName(jsonNames)) {
        case 0:
          value = parseKeyframes(jsonReader, log);
          break;
        case 1:
          if (jsonReader.peek() == JsonReader2.JsonToken2.STRING) {
            jsonReader.skipValue();
            hasExpression = true;
          } else {
            x = ValueParserFactory.parse(jsonReader, log);
          }
          break;
        case 2:
          if (jsonReader.peek() == JsonReader2.JsonToken2.STRING) {
            jsonReader.skipValue();
            hasExpression = true;
          } else {
            y = ValueParserFactory.parse(jsonReader, log);
          }
          break;
        default:
          jsonReader.skipName();
          jsonReader.skipValue();
      }
    }

    jsonReader.endObject();

    // The warning is added at most once, however many string-valued axes appeared.
    if (hasExpression) {
      log.addWarning("Lottie doesn't support expressions.");
    }

    // When "k" was read it takes precedence, and any x or y values parsed alongside it are
    // dropped.
    if (value != null) {
      return value;
    }

    // x or y is still null here if its key was missing or held a string.
    return new SplitDimensionValue(x, y);
  }
}
