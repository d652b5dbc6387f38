package unnamed;

import java.util.List;

/**
 * Pairs a yb descriptor with its chunks; the list is kept as passed, without a copy.
 */
public final class ResultBundle {
    public final yb descriptor;
    public final List<qq2[]> chunks;

    public ResultBundle(yb descriptor, List<qq2[]> chunks) {
        this.descriptor = descriptor;
        this.chunks = chunks;
    }

    public yb getDescriptor() {
        return descriptor;
    }

    public List<qq2[]> getChunks() {
        return chunks;
    }
}
