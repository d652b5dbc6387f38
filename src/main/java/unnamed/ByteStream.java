/*
 * Declares a stream of bytes that can be written, read from a given position, completed and
 * closed.
 */
package unnamed;

public interface ByteStream {
   long available() throws ExceptionBase;

   void close() throws ExceptionBase;

   void complete() throws ExceptionBase;

   void write(byte[] data, int length) throws ExceptionBase;

   boolean isReady();

   int read2(byte[] buffer, long position, int length) throws ExceptionBase;
}
