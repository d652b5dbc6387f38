/*
 * Copies each PushConfig field into its matching PushSettings setter: app id, key, secret,
 * channel, then log level.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ConfigApplier {

    public static void apply(@NonNull PushConfig config) {
        PushSettings.setAppId(config.appId);
        PushSettings.setAppKey(config.appKey);
        PushSettings.setAppSecret(config.appSecret);
        PushSettings.setChannel(config.channel);
        PushSettings.setLogLevel(config.logLevel);
    }
}
