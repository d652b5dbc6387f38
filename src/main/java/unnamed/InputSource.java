package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image's bytes; each open() gives a fresh stream from the start.
 */
public interface InputSource {
    InputStream open() throws IOException;
}
