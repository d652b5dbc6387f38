/*
 * Adapts Lottie's own PointF parser to the ValueParser interface, forwarding the reader and scale
 * unchanged; the shared instance holds no state.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser instance = new PointFParser();

    @Override public PointF parse(JsonReader reader, float scale) throws IOException {
        return com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(reader, scale);
    }
}
