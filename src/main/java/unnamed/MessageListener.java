package unnamed;

/**
 * Callback that receives a LoadSettings value through onMessage.
 */
public interface MessageListener {
   void onMessage(LoadSettings data);
}
