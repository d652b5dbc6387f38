/*
 * Holds a piece of text with its measured width and height, and matches other text against it
 * ignoring case.
 */
package unnamed;

public class Glyph {

  public static final String CARRIAGE_RETURN = "\r";

  public final String text;
  public final float height;
  public final float width;

  public Glyph(String text, float width, float height) {
    this.text = text;
    this.height = height;
    this.width = width;
  }

  public float getHeight() {
    return height;
  }

  public float getWidth() {
    return width;
  }

  public String getText() {
    return text;
  }

  public boolean matches(String text) {
    if (this.text.equalsIgnoreCase(text)) {
      return true;
    }

    // A stored text ending in a carriage return also matches without it; "A\r" matches "a", while
    // "A" does not match "a\r".
    if (this.text.endsWith(CARRIAGE_RETURN)) {
      return this.text.substring(
          0,
          this.text.length() - 1
      ).equalsIgnoreCase(text);
    }

    return false;
  }
}
