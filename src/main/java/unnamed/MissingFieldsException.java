package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
    /** The missing fields' names, or null if these are not known. */
    private final List<String> missingFields = null;

    /**
     * Constructs an exception for the given message.
     */
    public MissingFieldsException(final ProtoMessage message) {
        // The fixed text is used whatever message is passed, since the missing fields are not
        // determined.
        super("Message was missing required fields." +
                "  (Lite runtime could not determine which fields were missing).");
    }

    /**
     * Convert to an InvalidProtocolBufferException.
     */
    public InvalidProtocolBufferException
    asInvalidProtocolBufferException() {
        // Only the message text carries over. This exception is not attached as the cause.
        return new InvalidProtocolBufferException(getMessage());
    }
}
