/*
 * Annotation tag with a fixed integer size, which getSize returns as a double and describeWith
 * quotes inside bracketed text.
 */
package unnamed;

public abstract class SizedAnnotationTag extends AnnotationTag {
   public final int size;

   public SizedAnnotationTag(String name, int size) {
      super(name);
      this.size = size;
   }

   public double getSize() {
      return (double)this.size;
   }

   /**
    * With parent text T, suffix "=" and size 4, the result is [T='4'].
    */
   public String describeWith(String suffix) {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(super.toString());
      builder.append(suffix);
      builder.append('\'');
      builder.append(this.size);
      builder.append("']");
      return builder.toString();
   }
}
