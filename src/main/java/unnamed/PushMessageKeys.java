/*
 * String constants, each a literal and case-sensitive key: one group covers message fields such as
 * ID, code, title, content, command and params, the other app and registration fields such as key,
 * secret, package, SDK version and notify, task and register IDs.
 */
package unnamed;

public class PushMessageKeys {

    /**
     * For the ID keys the value's case differs from the constant name: messageId holds messageID,
     * likewise notifyId, taskId and registerId.
     */
    public static final String messageId  = "messageID";
    public static final String code       = "code";
    public static final String description= "description";
    public static final String type       = "type";
    public static final String content    = "content";
    public static final String title      = "title";
    public static final String command    = "command";
    public static final String params     = "params";

    public static final String appKey     = "appKey";
    public static final String appSecret  = "appSecret";
    public static final String appPackage = "appPackage";
    public static final String sdkVersion = "sdkVersion";
    public static final String notifyId   = "notifyID";
    public static final String taskId     = "taskID";
    public static final String registerId = "registerID";
    public static final String message    = "message";
}
