package unnamed;

import java.util.Map;

public class ScoreInfoCleaner {

    /**
     * Removes the score_info from {@link Payload#extras}.
     *
     * @param payload The Payload to clean
     * @return The cleaned Payload
     */
    public static Payload removeScoreInfo(Payload payload) {
        // A null payload or null extras passes through untouched; otherwise extras are changed in
        // place and the same object is returned.
        if (payload != null) {
            Map<String, String> extras = payload.extras;
            if (extras != null) {
                extras.remove("score_info");
            }
        }
        return payload;
    }
}
