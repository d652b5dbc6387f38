package unnamed;

/**
 * Named receiver that handles a typed payload on a connection.
 */
public interface MessageHandler {
   String getName();

   void dispatch(Connection connection, MessageType type, Payload payload);
}
