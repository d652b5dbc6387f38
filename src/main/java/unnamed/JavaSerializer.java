/*
 * Implements JsonConverter with standard Java object serialization, not JSON text. read restores
 * one object from the stream and write stores one, and both log failures instead of throwing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class JavaSerializer implements JsonConverter {

    /**
     * The type argument is never consulted. The stream alone decides what class comes back.
     */
    @Override
    public <T> T read(InputStream input, Type type) {
        ObjectInputStream ois = null;
        Object object = null;
        try {
            ois = new ObjectInputStream(input);
            object = ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            EasyLog.logException(e);
        } finally {
            // Closing the ObjectInputStream also closes the caller's input stream.
            IoUtils.closeQuietly(ois);
        }

        // This cast is unchecked, so a mismatch surfaces only where the caller uses the result.
        // After any logged failure, object is still null.
        return (T) object;
    }

    @Override
    public boolean write(OutputStream output, Object src) {
        ObjectOutputStream oos = null;
        boolean success = false;
        try {
            oos = new ObjectOutputStream(output);
            oos.writeObject(src);
            oos.flush();
            success = true;
        } catch (IOException e) {
            EasyLog.logException(e);
        } finally {
            IoUtils.closeQuietly(oos);
        }

        return success;
    }
}
