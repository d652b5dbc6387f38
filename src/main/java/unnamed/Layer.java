/*
 * Immutable description of one composition layer: shapes, masks, transform, solid size and colour,
 * timing, matte, optional text, time remap, stretch and effect, all set once by the constructor.
 * Parents are referenced by id and resolved through the owning Composition. toDebugString walks
 * that chain to print ancestors, and getStartTime reads the composition's frame rate.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

/**
 * A layer in a composition.
 */
public class Layer {

  public enum LayerType {
    PRE_COMP,
    SOLID,
    IMAGE,
    NULL,
    SHAPE,
    TEXT,
    UNKNOWN
  }

  public enum MatteType {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN
  }

  public final List<Shape> shapes;
  public final Composition composition;
  public final List<Mask> masks;
  public final String name;
  public final long id;
  public final LayerType layerType;
  public final long parentId;
  @Nullable
  public final String refId;
  public final Transform transform;
  public final int backgroundColor;
  public final int solidWidth;
  public final int solidHeight;
  @Nullable
  public final TimeStretch timeStretch;
  @Nullable
  public final TimeRemap timeRemap;
  @Nullable
  public final Effect effect;
  public final boolean hidden;
  @Nullable
  public final TextDocument text;

  public final float timeOffset;
  public final float timeStartFrame;
  public final float timeEndFrame;
  @Nullable
  public final Matte matte;
  public final MatteType matteType;
  public final List<Keyframe<Float>> inOutKeyFrames;
  public final float opacity;

  /**
   * Stores each argument as given, with no checks or copying, so the lists stay shared with the
   * caller and the nullable ones may be null.
   */
  public Layer(List<Shape> shapes, Composition composition, String name, long id,
                LayerType layerType, long parentId, @Nullable String refId,
                List<Mask> masks, Transform transform, int solidWidth, int solidHeight,
                int backgroundColor, float opacity, float timeOffset, float timeStartFrame, float timeEndFrame,
                @Nullable TimeStretch timeStretch,
                @Nullable Matte matte, List<Keyframe<Float>> inOutKeyFrames,
                MatteType matteType, @Nullable Effect effect, boolean hidden, @Nullable TextDocument text, @Nullable TimeRemap timeRemap) {
    this.shapes = shapes;
    this.composition = composition;
    this.name = name;
    this.id = id;
    this.layerType = layerType;
    this.parentId = parentId;
    this.refId = refId;
    this.masks = masks;
    this.transform = transform;
    this.solidWidth = solidWidth;
    this.solidHeight = solidHeight;
    this.backgroundColor = backgroundColor;
    this.opacity = opacity;
    this.timeOffset = timeOffset;
    this.timeStartFrame = timeStartFrame;
    this.timeEndFrame = timeEndFrame;
    this.timeStretch = timeStretch;
    this.matte = matte;
    this.inOutKeyFrames = inOutKeyFrames;
    this.matteType = matteType;
    this.effect = effect;
    this.hidden = hidden;
    this.text = text;
    this.timeRemap = timeRemap;
  }

  public long getParentId() {
    return parentId;
  }

  public LayerType getLayerType() {
    return layerType;
  }

  /**
   * Returns the stored end frame unchanged; neither timeOffset nor stretch is applied.
   */
  public float getOutPoint() {
    return timeEndFrame;
  }

  public float getInPoint() {
    return timeStartFrame;
  }

  @Nullable
  public String getRefId() {
    return refId;
  }

  /**
   * Builds a multi-line summary that opens with the prefix and the name; the parent, mask,
   * background and shape sections appear only when they have content.
   */
  public String toDebugString(String prefix) {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    sb.append(getName());
    sb.append("\n");

    // getLayer returning null ends the chain, and each step looks up the previous parent's
    // parentId; for layer C with parent B whose parent A has none, this prints "Parents: B->A".
    Layer parentLayer = composition.getLayer(getParentId());
    if (parentLayer != null) {
      sb.append("\t\tParents: ").append(parentLayer.getName());
      parentLayer = composition.getLayer(parentLayer.getParentId());
      while (parentLayer != null) {

        sb.append("->").append(parentLayer.getName());
        parentLayer = composition.getLayer(parentLayer.getParentId());
      }
      sb.append(prefix).append("\n");
    }
    if (!getMasks().isEmpty()) {
      sb.append(prefix).append("\tMasks: ").append(getMasks().size()).append("\n");
    }
    // Printed only when both solid dimensions are non-zero; for example, 100x50 with colour
    // 0xFFFF0000 prints "100x50 FFFF0000", since %X shows the int as unsigned hex.
    if (getWidth() != 0 && getHeight() != 0) {
      sb.append(prefix).append("\tBackground: ").append(String.format(Locale.US, "%dx%d %X\n",
          getWidth(), getHeight(), getBackgroundColor()));
    }
    if (!shapes.isEmpty()) {
      sb.append(prefix).append("\tShapes:\n");
      // Each shape is rendered by its own toString on a separate indented line.
      for (Object shape : shapes) {
        sb.append(prefix).append("\t\t").append(shape).append("\n");
      }
    }
    return sb.toString();
  }

  @Nullable
  public TextDocument getText() {
    return text;
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<Shape> getShapes() {
    return shapes;
  }

  @Nullable
  public TimeRemap getTimeRemap() {
    return timeRemap;
  }

  public MatteType getMatteType() {
    return matteType;
  }

  public Composition getComposition() {
    return composition;
  }

  /**
   * Converts the frame offset to seconds: an offset of 60 at 30 fps gives 2.0, and a zero frame
   * rate gives infinity or NaN under float division.
   */
  public float getStartTime() {
    return timeOffset / composition.getFrameRate();
  }

  @Nullable
  public TimeStretch getTimeStretch() {
    return timeStretch;
  }

  public long getId() {
    return id;
  }

  @Nullable
  public Matte getMatte() {
    return matte;
  }

  @Nullable
  public Effect getEffect() {
    return effect;
  }

  public float getOpacity() {
    return opacity;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public Transform getTransform() {
    return transform;
  }

  public String getName() {
    return name;
  }

  /**
   * Height and width are the solid dimensions passed to the constructor.
   */
  public int getHeight() {
    return solidHeight;
  }

  public boolean isHidden() {
    return hidden;
  }

  public List<Keyframe<Float>> getKeyframes() {
    return inOutKeyFrames;
  }

  public int getWidth() {
    return solidWidth;
  }

  @Override
  public String toString() {
    // Uses an empty prefix, so printing a layer also resolves its parents through the composition.
    return toDebugString("");
  }
}
