/*
 * A process-wide facade over the PushManager3 singleton. Each public operation forwards to
 * PushManager3.getInstance(), adding only alias null checks and the wrapping of a single tag into
 * a list. The first getInstance call builds the one shared instance, and its constructor
 * initialises PushManager3 with the application context. initPush starts the service before it
 * registers its init callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    /**
     * This field is volatile and assigned only inside the synchronized getInstance, so every
     * thread sees the single instance once it is created.
     */
    public static volatile PushManager instance;
    public static final String PROTOCOL_VERSION = "1";

    public PushManager(Context context) {
        PushManager3.getInstance().init(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the stored context is
     * always the application context, not the one passed in.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context.getApplicationContext());
        }
        return instance;
    }

    public String getSdkVersion() {
        return "3.4.0.0";
    }

    public void initPush() throws PushException {
        // If start throws PushException, initPush stops before PushManager3.initPush is called.
        start();
        PushManager3.getInstance().initPush(new InitCallback());
    }

    public boolean isPushEnabled() {
        return PushManager3.getInstance().isPushEnabled();
    }

    public void setPushEnabled(boolean enable) {
        PushManager3.getInstance().setPushEnabled(enable);
    }

    public void setPushCallback(StateChangeListener stateChangeListener) {
        PushManager3.getInstance().setPushCallback(stateChangeListener);
    }

    public void start() throws PushException {
        PushManager3.getInstance().start();
    }

    public String getClientId() {
        return PushManager3.getInstance().getClientId();
    }

    public void setListener(StateChangeListener listener) {
        PushManager3.getInstance().setListener(listener);
    }

    public String getRegId() {
        return PushManager3.getInstance().getRegId();
    }

    public void bindAlias(String alias, StateChangeListener listener) {
        requireNonNull(alias);
        PushManager3.getInstance().bindAlias(alias, listener);
    }

    public void unbindAlias(String alias, StateChangeListener listener) {
        requireNonNull(alias);
        PushManager3.getInstance().unbindAlias(alias, listener);
    }

    public void subscribeTag(String tag, StateChangeListener listener) {
        // The single tag goes into a one-element list because PushManager3 only takes tag lists; a
        // null tag is passed on unchecked.
        ArrayList<String> tags = new ArrayList<>(1);
        tags.add(tag);
        PushManager3.getInstance().subscribeTags(tags, listener);
    }

    public void unsubscribeTag(String tag, StateChangeListener listener) {
        ArrayList<String> tags = new ArrayList<>(1);
        tags.add(tag);
        PushManager3.getInstance().unsubscribeTags(tags, listener);
    }

    public List<String> getTags() {
        return PushManager3.getInstance().getTags();
    }

    public final void requireNonNull(String alias) {
        // String concatenation with the null alias makes the message end in "null".
        if (alias == null)
            throw new IllegalArgumentException("PushManager String param should not be " + alias);
    }
}
