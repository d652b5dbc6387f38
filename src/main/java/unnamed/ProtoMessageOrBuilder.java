/*
 * Contract shared by a message and its builder: an initialization check and default-instance
 * lookup.
 */
package unnamed;

public interface ProtoMessageOrBuilder {

  public abstract boolean isInitialized();

  public unnamed.ProtoMessage getDefaultInstanceForType() ;
}
