/*
 * Base for messages serialized to and from byte arrays. Subclasses write, read and size their own
 * fields, and this class wraps that work in CodedOutput and CodedInput over a byte range.
 * toByteArray makes an array of getSerializedSize bytes, and writeTo fills and flushes it.
 * parseFrom and mergeFrom read into this same instance and then call checkLastTagWas(0).
 * IOExceptions from the in-memory buffers become RuntimeException, and InvalidMessageException is
 * rethrown unchecked.
 */
package unnamed;

import java.io.IOException;

public abstract class BinaryMessage {
    public abstract void writeFields(CodedOutput output) throws IOException;

    public void writeTo(byte[] flat, int offset, int length) {
        try {
            final CodedOutput output = CodedOutput.newInstance(flat, offset, length);
			writeFields(output);
			output.flush();
		} catch (IOException e) {
			throw new RuntimeException(
				"Serializing to a byte array threw an IOException " +
				"(should never happen).");
		}
	}

	public boolean hasField(CodedInput message, int field) {
		return message.isFieldSet(field);
	}

    public abstract int computeSerializedSize();

    public BinaryMessage parseFrom(byte[] flat) {
		return mergeFrom(flat, 0, flat.length);
	}

	public byte[] toByteArray() {
		final int serialized = getSerializedSize();
		final byte[] flat = new byte[serialized];
		writeTo(flat, 0, flat.length);
		return flat;
	}

    public abstract BinaryMessage readFrom(CodedInput message);

	public BinaryMessage mergeFrom(byte[] buf, int offset, int length) {
		try {
			final CodedInput input = CodedInput.newInstance(buf, offset, length);
			readFrom(input);
			input.checkLastTagWas(0);
			return this;
		} catch (InvalidMessageException e) {
			// sneakyThrow throws from inside itself, so the outer throw is never reached; it only
			// tells the compiler that this branch ends.
			throw BinaryMessage.<RuntimeException>sneakyThrow(e);
		} catch (IOException e) {
			throw new RuntimeException(
				"Reading from a byte array threw an IOException (should " +
				"never happen).");
		}
	}

    public abstract int getSerializedSize();

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
