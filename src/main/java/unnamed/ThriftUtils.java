/*
 * Helpers for Thrift messages: serializing a message to bytes, filling a target message from
 * bytes, and building a short flag value from the device's channel, network and form factor.
 */
package unnamed;

import android.content.Context;

public class ThriftUtils {

    public static <T extends ThriftBase<T, ?>> byte[] serialize(T message) {
        if (message == null) {
            // Both null input and a serialization failure return null, the latter after logging,
            // so callers see the same result for both.
            return null;
        }

        try {
            var serializer = new ThriftSerializer(new SerializerConfig.Options());
            return serializer.serialize(message);
        } catch (DecodeException exception) {
            Logger2.logError("convertThriftObjectToBytes catch TException.", exception);
            return null;
        }
    }

    public static <T extends ThriftBase<T, ?>> void deserialize(T target, byte[] bytes) throws DecodeException {
        if (bytes == null) {
            // Null bytes fail at once instead of reaching the deserializer.
            throw new DecodeException("the message byte is empty.");
        }

        var deserializer = new ThriftDeserializer(new DeserializerConfig.Options(true, true, bytes.length));
        deserializer.deserialize(target, bytes);
    }

    public static short buildFlags(Context context, String channelName) {
        // Channel value first; Wi-Fi adds 4, mobile data 8 and tablet 16, so channel value 1 on a
        // Wi-Fi tablet gives 1 + 4 + 16 = 21.
        short flags = (short) (0 + ChannelReader.getChannel(context, channelName, false).getValue());
        if (DeviceUtils.isWifi(context))
            flags += 4;
        if (DeviceUtils.isMobile(context))
            flags += 8;
        if (AppUtils.isTablet(context))
            flags += 16;
        return flags;
    }

    public static short getFlags(Context context, ClientInfo clientInfo) {
        return buildFlags(context, clientInfo.channelName);
    }
}
