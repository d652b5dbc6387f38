package unnamed;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * Glide's ResourceDecoder (com.bumptech.glide.load.ResourceDecoder) as this tree's copies use it:
 * it hands back the tree's RecyclableResource, not Glide's Resource. Members its implementers write.
 */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    RecyclableResource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
