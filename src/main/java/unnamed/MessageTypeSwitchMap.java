/*
 * Maps each MessageType ordinal to a fixed case number from 1 to 10, so a switch can branch on
 * stable numbers instead of raw ordinals.
 */
package unnamed;

public class MessageTypeSwitchMap {
   /**
    * Sized by the enum's constant count; any slot not set below stays 0.
    */
   public static final int[] value = new int[MessageType.values().length];

   static {
      // Each entry is guarded separately, so a constant missing at run time (NoSuchFieldError)
      // leaves only its own slot at 0.
      try {
         value[MessageType.Registration.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.UnRegistration.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.Subscription.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.UnSubscription.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.SendMessage.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.AckMessage.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.SetConfig.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.ReportFeedback.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.Notification.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         value[MessageType.Command.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
   }
}
