/*
 * Core contract of a serializable message: it reports its serialized size, writes itself to a
 * CodedOutputStream, names its Parser and hands out Builders. A Builder merges fields read from a
 * CodedInputStream, with an extension registry, and build() turns the gathered fields into a
 * message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public interface ProtoMessage extends ProtoMessageOrBuilder {


    Parser<? extends ProtoMessage> getParserForType();


    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    void writeTo(CodedOutputStream output)
            throws IOException;

    interface Builder extends Cloneable, ProtoMessageOrBuilder {

        ProtoMessage build();

        Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException;
    }
}
