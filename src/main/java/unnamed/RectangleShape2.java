/*
 * Immutable description of a rectangle: name, position, size, corner radius and hidden flag.
 * toContent turns it into drawable content by wrapping it, the drawable and the layer in a
 * RepeaterContent.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape2 implements Shape {

  public final String name;
  public final Effect position;
  public final Effect size;
  public final Transform cornerRadius;
  public final boolean hidden;

  /**
   * Position and size are Effect values, while the corner radius is a Transform.
   */
  public RectangleShape2(String name, Effect position, Effect size,
                        Transform cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public Effect getPosition() {
    return position;
  }

  public Effect getSize() {
    return size;
  }

  public boolean isHidden() {
    return hidden;
  }

  public Transform getCornerRadius() {
    return cornerRadius;
  }

  @Nullable
  @Override
  public Content2 toContent(LottieDrawable drawable, Composition composition,
        AnimationRegistry layer) {
    return new RepeaterContent(drawable,layer, this);
  }
}
