/*
 * Holds a push message's task id, sequence id, push timestamp and device id, builds it through the
 * nested Builder and serialises it with toJson. The builder constructor turns each null or empty
 * string into "", so a built message holds no nulls. A message from the no-arg constructor keeps
 * nulls until its public fields are assigned.
 */
package unnamed;

import android.text.TextUtils;

public class PushMessage {

    public String taskId;

    public String seqId;

    public String pushTimestamp;

    public String deviceId;

    public PushMessage() {
    }

    /**
     * Each field is read twice through the builder's static getter. For example, a deviceId that
     * was never set becomes "" rather than null.
     */
    public PushMessage(Builder builder) {
        this.taskId = !TextUtils.isEmpty(Builder.getTaskId(builder)) ? Builder.getTaskId(builder) : "";
        this.seqId = !TextUtils.isEmpty(Builder.getSeqId(builder)) ? Builder.getSeqId(builder) : "";
        this.pushTimestamp = !TextUtils.isEmpty(Builder.getPushTimestamp(builder)) ? Builder.getPushTimestamp(builder) : "";
        this.deviceId = !TextUtils.isEmpty(Builder.getDeviceId(builder)) ? Builder.getDeviceId(builder) : "";
    }

    public static PushMessage.Builder builder() {
        return new PushMessage.Builder();
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getPushTimestamp() {
        return pushTimestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Keys are snake_case, such as task_id and push_timestamp. Values are taken as they stand in
     * the fields, which may be null for a message from the no-arg constructor.
     */
    public String toJson() {
        JsonObjectBuilder json = new JsonObjectBuilder();
        json.add("task_id", taskId);
        json.add("seq_id", seqId);
        json.add("push_timestamp", pushTimestamp);
        json.add("device_id", deviceId);
        return json.toString();
    }

    /**
     * Setters return the builder for chaining. Fields left unset stay null until build() turns
     * them into "".
     */
    public static class Builder {
        public String taskId;
        public String seqId;
        public String pushTimestamp;
        public String deviceId;

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public Builder setPushTimestamp(String pushTimestamp) {
            this.pushTimestamp = pushTimestamp;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        /**
         * These static accessors take the builder as an argument, and the PushMessage constructor
         * reads builder state only through them.
         */
        public static String getTaskId(Builder builder) {
            return builder.taskId;
        }

        public static String getSeqId(Builder builder) {
            return builder.seqId;
        }

        public static String getPushTimestamp(Builder builder) {
            return builder.pushTimestamp;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        /**
         * Each call creates a new message from the builder's current values. Changing or reusing
         * the builder afterwards leaves earlier messages unchanged.
         */
        public PushMessage build() {
            return new PushMessage(this);
        }
    }
}
