/*
 * Reacts to push state changes by updating the owner's in-memory token and its stored APP_TOKEN
 * entry.
 */
package unnamed;

public final class TokenStateListener implements StateChangeListener {

    public final PushManager3 owner;

    public TokenStateListener(PushManager3 pushManager3) {
        this.owner = pushManager3;
    }

    @Override
    public final void onStateChanged(int state) {
        // State 0 sets an empty token, stores it, and fires both reset hooks. Any other state sets
        // the token to null and removes the stored key, with no hooks.
        if (state == 0) {
            PushManager3.setToken(owner, "");
            PushManager3.getStorage(owner).putString("APP_TOKEN", "");
            PushManager3.onTokenReset(owner);
            PushManager3.notifyTokenReset(owner);
        } else {
            PushManager3.setToken(owner, null);
            PushManager3.getStorage(owner).remove("APP_TOKEN");
        }
    }
}
