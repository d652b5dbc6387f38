// Stand-in for the Hyphenate IM SDK (com.hyphenate.push), whose native libraries cannot load on the JVM.
package com.hyphenate.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Which vendor push services are enabled, with their app ids and keys. */
public class EMPushConfig {
    private final List<EMPushType> enabled;
    private final String miAppId, miAppKey, oppoAppKey, oppoAppSecret, mzAppId, mzAppKey;

    private EMPushConfig(Builder b) {
        enabled = Collections.unmodifiableList(new ArrayList<>(b.enabled));
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        oppoAppKey = b.oppoAppKey;
        oppoAppSecret = b.oppoAppSecret;
        mzAppId = b.mzAppId;
        mzAppKey = b.mzAppKey;
    }

    public List<EMPushType> getEnabledPushTypes() { return enabled; }
    public String getMiAppId() { return miAppId; }
    public String getMiAppKey() { return miAppKey; }
    public String getOppoAppKey() { return oppoAppKey; }
    public String getOppoAppSecret() { return oppoAppSecret; }
    public String getMzAppId() { return mzAppId; }
    public String getMzAppKey() { return mzAppKey; }

    public static class Builder {
        private final List<EMPushType> enabled = new ArrayList<>();
        private String miAppId, miAppKey, oppoAppKey, oppoAppSecret, mzAppId, mzAppKey;

        /**
         * The context is ignored here, and enableVivoPush and enableHWPush store no app id or key.
         * The SDK's builder reads those ids from the app's manifest metadata.
         */
        public Builder(Context context) {}

        private Builder enable(EMPushType type) {
            if (!enabled.contains(type)) enabled.add(type);
            return this;
        }

        public Builder enableVivoPush() { return enable(EMPushType.VIVOPUSH); }

        public Builder enableMeiZuPush(String appId, String appKey) {
            mzAppId = appId;
            mzAppKey = appKey;
            return enable(EMPushType.MEIZUPUSH);
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return enable(EMPushType.MIPUSH);
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            return enable(EMPushType.OPPOPUSH);
        }

        public Builder enableHWPush() { return enable(EMPushType.HMSPUSH); }

        public EMPushConfig build() { return new EMPushConfig(this); }
    }
}
