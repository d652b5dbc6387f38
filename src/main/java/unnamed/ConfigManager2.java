/*
 * Lazily created process-wide singleton holding one MessageHandler config; callers reach it
 * through getInstance, then read or replace the config with no locking.
 */
package unnamed;

public class ConfigManager2 {
    public volatile static ConfigManager2 instance;
    public MessageHandler config;

    public static ConfigManager2 getInstance() {
        if (instance == null) {
            // Double-checked locking; the second null check stops two racing threads from both
            // constructing, and the volatile field publishes a fully built instance.
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    public MessageHandler getConfig() {
        return config;
    }

    public void setConfig(MessageHandler config) {
        this.config = config;
    }
}
