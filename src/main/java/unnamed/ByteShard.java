/*
 * Splits one flat byte array into shards, each as long as its run's size plus the group's header
 * size, using the ShardGroup that scheme picks for key. Bytes are dealt out round-robin. First
 * each shard gets one byte per position across the shared data length. Then each longer shard gets
 * one extra byte. Then the trailing header bytes go out round-robin again.
 */
package unnamed;

public final class ByteShard {
    public final int index;
    public final byte[] data;

    public ByteShard(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    /**
     * data must be exactly scheme.getTotalSize() bytes long, or an IllegalArgumentException is
     * thrown.
     */
    public static ByteShard[] reassemble(byte[] data, ShardScheme scheme, ShardKey key) {
        if (data.length != scheme.getTotalSize()) {
            throw new IllegalArgumentException();
        }
        ShardGroup group = scheme.getGroup(key);

        ShardRun[] runs = group.getRuns();
        int total = 0;
        for (ShardRun run : runs) {
            total += run.getCount();
        }

        ByteShard[] shards = new ByteShard[total];
        int shardCount = 0;
        for (ShardRun run : runs) {
            for (int i = 0; i < run.getCount(); i++) {
                int size = run.getSize();
                int length = group.getHeaderSize() + size;
                shards[shardCount] = new ByteShard(size, new byte[length]);
                shardCount++;
            }
        }

        // Count the leading shards that share the first shard's (shorter) length.
        int shortLength = shards[0].data.length;
        int shorterCount = total - 1;
        // Walks back from the last shard until it finds one of shortLength, and adding one turns
        // that position into a count. For lengths 5, 5, 6 this stops at position 1, so
        // shorterCount is 2.
        for (; shorterCount >= 0 && shards[shorterCount].data.length != shortLength; shorterCount--) {
        }
        shorterCount++;

        int dataLength = shortLength - group.getHeaderSize();
        int offset = 0;
        for (int pos = 0; pos < dataLength; pos++) {
            for (int s = 0; s < shardCount; s++) {
                shards[s].data[pos] = data[offset];
                offset++;
            }
        }

        // Longer shards hold one extra data byte.
        for (int s = shorterCount; s < shardCount; s++) {
            shards[s].data[dataLength] = data[offset];
            offset++;
        }

        int fullLength = shards[0].data.length;
        // With header 2 and lengths 5, 5, 6, shards 0 and 1 fill positions 3 and 4, while shard 2
        // is shifted by its extra byte and fills 4 and 5, for 16 bytes in all.
        for (int pos = dataLength; pos < fullLength; pos++) {
            for (int s = 0; s < shardCount; s++) {
                int target = s < shorterCount ? pos : pos + 1;
                shards[s].data[target] = data[offset];
                offset++;
            }
        }

        return shards;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getIndex() {
        return this.index;
    }
}
