/*
 * Parses a Lottie shape transform from JSON into a ShapeTransform. Each key is matched against
 * shapeKeys by index and handed to the keyframe or value parsers, and unknown keys are skipped.
 * The isEmpty helpers then turn any track that is absent or holds only its neutral value into
 * null.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeLayerFactory {

  /**
   * The index of each key here is its case number in parseShapeLayer: "a" is 0, "rz" is 3 and "sa"
   * is 9. Reordering these keys means renumbering the switch.
   */
  public static final JsonReader2.JsonReaderOptions shapeKeys = JsonReader2.JsonReaderOptions.of(
      "a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

  public static final JsonReader2.JsonReaderOptions keyframeKey = JsonReader2.JsonReaderOptions.of("k");

  public static ShapeTransform parseShapeLayer(
      JsonReader2 reader,
      ParserLog log)
      throws IOException {
    // The transform may arrive as its own object or as fields of an object the caller already
    // opened. Only an object opened here is closed at the end.
    boolean isInObject = reader.peek() == JsonReader2.Token.BEGIN_OBJECT;
    if (isInObject) {
      reader.beginObject();
    }
    AnimatableFloatValue rotation = null;
    AnimatableValueList anchorPoint = null;
    KeyframeSource<PointF, PointF> position = null;
    Vec2KeyframeAnimatable scale = null;
    IntegerKeyframeAnimation opacity = null;
    AnimatableFloatValue skew = null;
    AnimatableFloatValue skewAngle = null;
    AnimatableFloatValue startOpacity = null;
    AnimatableFloatValue endOpacity = null;

    while (reader.hasNext()) {
      switch (reader.selectName(shapeKeys)) {
        // The anchor point is wrapped in an object whose "k" entry holds the keyframes, and any
        // other entries in it are skipped.
        case 0:
          // Start object.
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(keyframeKey)) {
              case 0:
                anchorPoint = KeyframesParser.parseKeyframes(reader, log);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 1:
          position = KeyframesParser.parseSplitPosition(reader, log);
          break;
        case 2:
          scale = ValueParserFactory.parseScale(reader, log);
          break;
        case 3:
          // There is no break here: a 3D "rz" value logs a warning and is then parsed as the
          // ordinary rotation in case 4.
          log.addWarning("Lottie doesn't support 3D layers.");
        case 4:
          rotation = ValueParserFactory.parseAnimatableFloat(reader, log, false);
          if (rotation.getKeyframes().isEmpty()) {
            // An empty keyframe list means a rotation of 0.
            rotation.getKeyframes().add(new Keyframe<>(log, 0f, 0f, null, 0f, log.getFrameRate()));
          } else if (rotation.getKeyframes().get(0).startValue == null) {
            // A first keyframe without a start value is replaced with a rotation of 0.
            rotation.getKeyframes()
                .set(0, new Keyframe<>(log, 0f, 0f, null, 0f, log.getFrameRate()));
          }
          break;
        case 5:
          // Opacity and the start and end opacities are passed on without any default-value check.
          opacity = ValueParserFactory.parseInteger(reader, log);
          break;
        case 6:
          startOpacity = ValueParserFactory.parseAnimatableFloat(reader, log, false);
          break;
        case 7:
          endOpacity = ValueParserFactory.parseAnimatableFloat(reader, log, false);
          break;
        case 8:
          skew = ValueParserFactory.parseAnimatableFloat(reader, log, false);
          break;
        case 9:
          skewAngle = ValueParserFactory.parseAnimatableFloat(reader, log, false);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (isInObject) {
      reader.endObject();
    }
    // Tracks that only hold their default value are dropped.
    return new ShapeTransform(isEmptyPositionTrack(anchorPoint) ? null : anchorPoint,
        isEmptySplitPositionTrack(position) ? null : position,
        isEmptyScaleTrack(scale) ? null : scale,
        isEmptyRotationTrack(rotation) ? null : rotation,
        opacity,
        startOpacity,
        endOpacity,
        isEmptyFloatTrack(skew) ? null: skew,
        isEmptySkewAngleTrack(skewAngle) ? null : skewAngle);


  }
  /**
   * A track is empty when it is null, or when it is static with a first start value of 0. For
   * example, a static skew of 0 becomes null while a skew of 15 is kept.
   */
  public static boolean isEmptyFloatTrack(AnimatableFloatValue animatableFloatValue){
    return animatableFloatValue == null ||
        animatableFloatValue.isStatic() && ((Float)animatableFloatValue.getKeyframes().get(0).startValue).
        floatValue() == 0f;
  }

  /**
   * Uses the same zero test, so a static rotation of 0 is dropped, including the 0 the parser
   * inserts.
   */
  public static boolean isEmptyRotationTrack(AnimatableFloatValue animatableFloatValue) {
    return animatableFloatValue == null ||
        animatableFloatValue.isStatic() && ((Float)animatableFloatValue.getKeyframes().get(0).startValue).
            floatValue() == 0f;
  }

  /**
   * An anchor track is empty when it is null, or when it is static at the point (0, 0).
   */
  public static boolean isEmptyPositionTrack(AnimatableValueList animatableValueList) {
    return animatableValueList == null ||
        animatableValueList.isStatic() && ((PointF) animatableValueList.getKeyframes().get(0).startValue).equals(0, 0);
  }

  /**
   * A split-dimension position source that is present is never treated as empty. Any other source
   * is empty when it is null, or when isEmpty holds and the first start point is (0, 0).
   */
  public static boolean isEmptySplitPositionTrack(KeyframeSource<PointF, PointF> keyframeSource) {
    return keyframeSource == null ||
        (!(keyframeSource instanceof SplitDimensionValue) && keyframeSource.isEmpty() &&
            ((PointF) keyframeSource.getKeyframes().get(0).startValue).equals(0, 0));
  }

  /**
   * The neutral value for scale is (1, 1). A static scale that starts at (1, 1) is dropped, while
   * one at (0.5, 1) is kept.
   */
  public static boolean isEmptyScaleTrack(Vec2KeyframeAnimatable vec2KeyframeAnimatable) {
    return vec2KeyframeAnimatable == null ||
        vec2KeyframeAnimatable.isStatic() && ((ScaleValue)vec2KeyframeAnimatable.getKeyframes().get(0).startValue).
            equalsTo(1f, 1f);
  }

  /**
   * Applies the same zero test as the other float tracks, here to the skew angle.
   */
  public static boolean isEmptySkewAngleTrack(AnimatableFloatValue animatableFloatValue) {
    return animatableFloatValue == null ||
            animatableFloatValue.isStatic() && ((Float)animatableFloatValue.getKeyframes().get(0).startValue).
                    floatValue() == 0f;
  }

}
