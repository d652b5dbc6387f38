package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PointFParser instance = new PointFParser();

    @Override public PointF parse(JsonReader2 reader, float scale) throws IOException {
        return PointFReader.readPoint(reader, scale);
    }
}
