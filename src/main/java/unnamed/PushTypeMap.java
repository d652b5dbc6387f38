/*
 * Maps each PushAction constant's ordinal to a fixed case number from 1 to 6, so a switch keeps
 * stable labels if the enum's order changes.
 */
package unnamed;

public class PushTypeMap {

  // Case index of each PushAction, as used by switches over the enum
  public static final int[] PUSH_ACTION_CASES = new int[PushAction.values().length];

  static {
    // Each assignment has its own try, so a constant missing at runtime throws a NoSuchFieldError
    // that is skipped, leaving its slot 0 while the others are filled.
    try {
      PUSH_ACTION_CASES[PushAction.DISABLE_PUSH.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      PUSH_ACTION_CASES[PushAction.ENABLE_PUSH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      PUSH_ACTION_CASES[PushAction.UPLOAD_HUAWEI_TOKEN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      PUSH_ACTION_CASES[PushAction.UPLOAD_FCM_TOKEN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      PUSH_ACTION_CASES[PushAction.UPLOAD_COS_TOKEN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      PUSH_ACTION_CASES[PushAction.UPLOAD_FTOS_TOKEN.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
