/*
 * Reads rectangle fields from the current JSON object into a RectangleShape. The caller must have
 * opened the object already, because the loop only runs while hasNext is true. Keys it does not
 * know are skipped. Missing keys leave their values null, or false for hidden.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Parses a rectangle shape.
 */
public class RectangleParser {

  /**
   * The order of these keys defines the indices 0 to 4 used in the switch below, so the two must
   * change together.
   */
  public static final JsonReader2.JsonReaderOptions SHAPE_KEYS = JsonReader2.JsonReaderOptions.of("nm", "p", "s", "r", "hd");

  public static RectangleShape parse(JsonReader2 reader, Composition composition) throws IOException {
    String name = null;
    SplitPositionAnimatable<PointF, PointF> position = null;
    SizeAnimatable size = null;
    Effect roundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(SHAPE_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = KeyframesParser.parseSplitPosition(reader, composition);
          break;
        case 2:
          size = AnimatableValueParser.parseSize(reader, composition);
          break;
        case 3:
          roundedness = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new RectangleShape(name, position, size, roundedness, hidden);
  }
}
