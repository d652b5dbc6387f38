/*
 * Pairs a bit matrix with a list of point groups and exposes both unchanged through getters.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class ResultBundle {
    /**
     * Stored as given, so changes made by the caller show through.
     */
    public final BitMatrix descriptor;
    public final List<ResultPoint[]> chunks;

    public ResultBundle(BitMatrix descriptor, List<ResultPoint[]> chunks) {
        this.descriptor = descriptor;
        this.chunks = chunks;
    }

    public BitMatrix getDescriptor() {
        return descriptor;
    }

    public List<ResultPoint[]> getChunks() {
        return chunks;
    }
}
