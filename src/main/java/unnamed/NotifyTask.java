/*
 * Runnable that stores the target's notify key in PushKeyStore, then passes the messages to
 * NotificationDispatcher with the target's context, callback, key, type and flags.
 */
package unnamed;

import java.util.List;

public final class NotifyTask implements Runnable {
   public final PushManager2 target;
   public final List messages;

   public NotifyTask(PushManager2 target, List messages) {
      this.target = target;
      this.messages = messages;
   }

   public final void run() {
      // Nothing is stored or dispatched when the target has no callback.
      if (PushManager2.getCallback(this.target) != null) {
         // The key is saved before dispatch, so it persists even if dispatch throws.
         PushKeyStore.getInstance().putString("com.vivo.push.notify_key", PushManager2.getNotifyKey(this.target));
         NotificationDispatcher.dispatch(PushManager2.getContext(this.target), this.messages, PushManager2.getCallback(this.target), PushManager2.getNotifyKey(this.target), PushManager2.getNotifyType(this.target), PushManager2.getNotifyFlags(this.target));
      }
   }
}
