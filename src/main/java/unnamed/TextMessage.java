/*
 * ProtocolSerializer fixed to the TEXT frame builder, with nothing added.
 */
package unnamed;

public class TextMessage extends ProtocolSerializer {
   
   public TextMessage() {
      super(FrameBuilderHolder.Builder.TEXT);
   }

}
