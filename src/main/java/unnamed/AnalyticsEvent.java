package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Event with an id, a timestamp and a list of parameters.
 */
public class AnalyticsEvent {

    public final List<EventParameter> parameters;
    public final long timestamp;
    public final String eventId;

    public AnalyticsEvent(EventBuilder<?> builder) {
        Checks.checkNotNull(EventBuilder.extractParameters(builder));
        Checks.checkNotNull(EventBuilder.extractEventId(builder));
        Checks.checkArgument(!EventBuilder.extractEventId(builder).isEmpty(), "eventId cannot be empty");
        this.parameters = EventBuilder.extractParameters(builder);
        this.timestamp = EventBuilder.extractTimestamp(builder);
        this.eventId = EventBuilder.extractEventId(builder);
    }

    public JsonObjectBuilder addFields(JsonObjectBuilder e) {
        e.put("ei", getEventId());
        e.put("ts", Long.toString(getTimestamp()));
        return e;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns a copy of the parameter list.
     */
    public List<EventParameter> getParameters() {
        return new ArrayList<>(parameters);
    }

    public String getEventId() {
        return eventId;
    }


    /**
     * Base builder for events.
     *
     * @param <T> the concrete builder type.
     */
    public abstract static class EventBuilder<T extends EventBuilder<T>> {
        public long timestamp = System.currentTimeMillis();
        public String eventId = IdGenerator.generateId();
        public List<EventParameter> parameters = new LinkedList<EventParameter>();

        /**
         * Specifies an epoch timestamp in milliseconds.
         */
        public T setTimestamp(long t) {
            this.timestamp = t;
            return self();
        }

        public abstract T self();

        // Views used to get data out of the builder.
        public static List extractParameters(EventBuilder builder) {
            return builder.parameters;
        }

        public static String extractEventId(EventBuilder builder) {
            return builder.eventId;
        }

        public static long extractTimestamp(EventBuilder builder) {
            return builder.timestamp;
        }
    }
}
