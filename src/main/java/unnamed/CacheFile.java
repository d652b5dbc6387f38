/*
 * Describes a cache file's layout as plain records: Layout holds file-wide settings and open
 * state, and from an offset yields the Block, Slot and Index records, which carry only public long
 * positions and sizes.
 */
package unnamed;

import java.io.IOException;

public interface CacheFile {

    abstract class Block {
        public static final int KIND_SPLIT = 1;
        public static final int KIND_MERGED = 2;

        public long offset;
        public long size;
        public long limit;
        public long capacity;
    }

    abstract class Slot {
        public static final int KIND_EMPTY = 0;
        public static final int KIND_FULL = 1;
        public static final int KIND_CLOSED = 5;

        public long start;
        public long end;
    }

    abstract class Index {
        public long position;
    }

    abstract class Layout {
        public static final int MODE_READ = 1;
        public static final int MODE_WRITE = 2;
        /**
         * MODE_APPEND shares the value 2 with MODE_WRITE, so a mode field holding 2 cannot tell
         * append from write.
         */
        public static final int MODE_APPEND = MODE_WRITE;

        public long baseOffset;
        public int maxBlocks;
        public long totalLength;

        public int pendingCount;
        public int cursor;

        public int flags;
        public int version;

        public int mode;
        public boolean closed;

        public abstract Slot openSlot(long offset, int level) throws IOException;

        /**
         * Unlike openSlot and openBlock, readIndex takes an int offset, so it reaches only offsets
         * within the int range.
         */
        public abstract Index readIndex(int offset) throws IOException;

        public abstract Block openBlock(long offset) throws IOException;
    }
}
