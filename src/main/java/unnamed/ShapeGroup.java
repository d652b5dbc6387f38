/*
 * Holds a named list of child shapes with a hidden flag; toContent builds a ShapeGroupContent from
 * this group together with the drawable, animation registry and composition.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

/**
 * Represents a ShapeGroup inside a drawing.
 */
public class ShapeGroup implements Shape {

  public final String name;
  public final List<Shape> items;
  public final boolean hidden;

  public ShapeGroup(String name, List<Shape> items, boolean hidden) {
    this.name = name;
    // The list is stored as given, so changes made to it by the caller show through this group.
    this.items = items;
    this.hidden = hidden;
  }

  @Override public Content2 toContent(LottieDrawable drawable,
      Composition composition, AnimationRegistry animationRegistry) {
    return new ShapeGroupContent(drawable, animationRegistry, this, composition);
  }

  public String getName() {
    return name;
  }

  public List<Shape> getItems() {
    return items;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public String toString() {
    // A null items list makes this throw NullPointerException.
    return "ShapeGroup{"
        + "name='"
        + name
        + '\''
        + " Shapes: "
        + Arrays.toString(items.toArray())
        + '}';
  }
}
