/*
 * Keeps a singly linked free list of BufferSegment objects in static state guarded by the class
 * lock, counting each pooled segment as 2048 bytes. obtain() pops the head or allocates a new
 * segment, and recycle() pushes a detached segment back.
 */
package unnamed;

public final class ObjectPool
{

    public static BufferSegment obtain()
    {
        synchronized (ObjectPool.class)
        {
            if (next != null)
            {
                BufferSegment result = next;
                next = result.next;
                result.next = null;
                poolSize -= 2048L;
                return result;
            }
        }
        return new BufferSegment();
    }

    public static void recycle(BufferSegment segment)
    {
        // Only detached segments may be recycled; one still linked to a neighbour throws.
        if (segment.next != null || segment.prev != null)
        {
            throw new IllegalArgumentException();
        }
        if (segment.shared)
        {
            return;
        }
        synchronized (ObjectPool.class)
        {
            // The pool holds at most 64 KiB.
            if (poolSize + 2048L > 0x10000L)
            {
                return;
            }
            poolSize += 2048L;
            segment.next = next;
            segment.limit = segment.pos = 0;
            next = segment;
        }
    }

    public static BufferSegment next;
    public static long poolSize;
}
