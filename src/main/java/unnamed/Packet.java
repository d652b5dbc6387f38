/*
 * Reads a big-endian frame with a 15-byte header (4 magic, 2 version, 1 type, 4 uncompressed size,
 * 4 payload length) followed by the payload. Input without the magic prefix becomes a type-0
 * packet whose payload is the whole input. Unpacker checks for the magic, parses the frame, and
 * hands the payload to a codec only when the packet type is nonzero and equals that codec's id.
 * GzipCodec inflates up to the declared size and falls back to the raw payload if inflating fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

/**
 * 二进制数据包格式（大端序）：
 * MAGIC(4) + version(2) + type(1) + uncompressedSize(4) + payloadLength(4) + payload(bytes)
 * - MAGIC: 0x50 0x55 0x53 0x48 ("PUSH")
 * - type 表示 payload 的编解码类型（0 为无编码，2 为 GZIP）
 * - uncompressedSize 为解压后的原始大小
 *
 * 没有 MAGIC 头的数据视为 type 为 0 的原始数据。
 */
public class Packet {
    /**
     * ASCII: PUSH
     */
    public static final byte[] MAGIC = new byte[]{0x50, 0x55, 0x53, 0x48};

    public short version = 1;
    public byte type;
    public int uncompressedSize;
    public byte[] payload;

    public Packet(byte type, int uncompressedSize, byte[] payload) {
        this((short) 1, type, uncompressedSize, payload);
    }

    public Packet(short version, byte type, int uncompressedSize, byte[] payload) {
        this.version = version;
        this.type = type;
        this.uncompressedSize = uncompressedSize;
        this.payload = payload;
    }

    /**
     * 从字节数组中解析数据包。
     */
    public static Packet parse(byte[] data) {
        // Arrays shorter than 4 bytes fail the prefix check and take the raw path; a null array
        // throws NullPointerException in matchesPrefix.
        if (hasMagic(data)) {
            ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            bb.getInt(); // skip MAGIC
            short version = bb.getShort();
            byte type = bb.get();
            int uncompressedSize = bb.getInt();
            // Any header read past the end throws BufferUnderflowException, e.g. a 4-byte array
            // holding only the magic fails at getShort.
            int payloadLength = bb.getInt();
            // With 20 input bytes, 5 remain after the header: a length of 6 throws, while a length
            // of 3 leaves 2 trailing bytes unread and ignored.
            if (payloadLength < 0 || payloadLength > bb.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] payload = new byte[payloadLength];
            bb.get(payload);
            return Packet.create(version, type, uncompressedSize, payload);
        } else {
            // 对象没有头部，类型记为 0，整个数组作为 payload。
            return Packet.newPacket((byte) 0, data.length, data);
        }
    }

    public static boolean hasMagic(byte[] data) {
        int len = MAGIC.length;
        return matchesPrefix(MAGIC, data, len);
    }

    /**
     * Only the first len bytes are compared; a short array gives false instead of an index error,
     * and len 0 gives true.
     */
    public static boolean matchesPrefix(byte[] expected, byte[] data, int len) {
        if (expected.length < len || data.length < len) return false;
        for (int i = 0; i < len; i++) {
            if (expected[i] != data[i]) return false;
        }
        return true;
    }

    /**
     * 以版本 1 构建一个数据包。
     */
    public static Packet newPacket(byte type, int uncompressedSize, byte[] payload) {
        return new Packet(type, uncompressedSize, payload);
    }

    public static Packet create(short version, byte type, int uncompressedSize, byte[] payload) {
        return new Packet(version, type, uncompressedSize, payload);
    }

    /**
     * 获取数据包中的数据类型
     */
    public static byte getType(Packet packet) {
        return packet.type;
    }

    /**
     * 获取 payload 字节
     */
    public static byte[] getPayload(Packet packet) {
        return packet.payload;
    }

    /**
     * 获取解压后的字节大小
     */
    public static int getUncompressedSize(Packet packet) {
        return packet.uncompressedSize;
    }

    /**
     * 包解压器。将给定的数据包中的内容恢复出来。
     */
    public static class Unpacker {
        public static final PlainCodec PLAIN = new PlainCodec();
        public static final GzipCodec GZIP = new GzipCodec();

        public static byte[] unpack(byte[] data) {
            // Only type-2 packets are inflated here; other framed types come back as their bare
            // payload.
            return unpackWith(data, GZIP);
        }

        // 类型非 0 且与 codec 一致时解码，否则返回 payload；无头部的数据原样返回
        public static byte[] unpackWith(byte[] data, Codec codec) {
            // Exceptions thrown by parse for truncated frames pass straight to the caller.
            if (Packet.hasMagic(data)) {
                Packet packet = Packet.parse(data);
                // Type 0 is never decoded, even by a codec whose id is 0.
                if (Packet.getType(packet) != 0 && Packet.getType(packet) == codec.getCodecId()) {
                    return codec.decode(
                            Packet.getPayload(packet),
                            Packet.getUncompressedSize(packet)
                    );
                }
                // A framed packet of another type still loses its header: the caller receives only
                // the payload bytes.
                data = Packet.getPayload(packet);
            }
            return data;
        }
    }

    /**
     * 数据包负载的解码器接口。
     */
    public interface Codec {
        byte[] decode(byte[] payload, int uncompressedSize);

        byte getCodecId();
    }

    public static final class PlainCodec {
    }

    public static final class GzipCodec implements Codec {
        @Override
        public byte[] decode(byte[] payload, int uncompressedSize) {
            // A negative declared size skips decompression and returns the payload as given.
            if (uncompressedSize < 0) {
                return payload;
            }
            GZIPInputStream gis = null;
            byte[] result;
            try {
                // The constructor reads the GZIP header, so non-GZIP input throws IOException here
                // and ends in the fallback below.
                gis = new GZIPInputStream(new ByteArrayInputStream(payload));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // 单次 read 不保证读满，循环直到读满或流结束
                while (out.size() < uncompressedSize) {
                    int r = gis.read(buf, 0, Math.min(buf.length, uncompressedSize - out.size()));
                    if (r == -1) {
                        break;
                    }
                    out.write(buf, 0, r);
                }
                result = out.toByteArray();
            } catch (IOException e) {
                // 解压失败时返回原始数据
                return payload;
            } finally {
                // Close errors are ignored so they cannot replace an already computed result.
                if (gis != null) {
                    try {
                        gis.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            return result;
        }

        @Override
        public byte getCodecId() {
            // Matches the type byte 2 in the packet header.
            return 2;
        }
    }
}
