/*
 * Tags types as ProtoMessageOrBuilder without adding any members.
 */
package unnamed;

public interface Marker2 extends ProtoMessageOrBuilder {
}
