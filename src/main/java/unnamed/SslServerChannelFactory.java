/*
 * Builds server-side SSL byte channels: each socket gets a fresh SSLEngine from the shared
 * context, restricted to the given protocols and cipher suites when those arrays are non-null,
 * switched to server mode, and wrapped in an SslByteChannel with the executor and selection key.
 * The three-argument constructor supplies its own single-thread scheduled executor.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class SslServerChannelFactory extends SslSocketChannelFactory {
    public final String[] protocols;
    public final String[] cipherSuites;
    
    public SslServerChannelFactory(SSLContext sslContext, ExecutorService executor, String[] protocols, String[] cipherSuites)
            {
        super(sslContext, executor);
        this.protocols = protocols;
        this.cipherSuites = cipherSuites;
    }

    public SslServerChannelFactory(SSLContext sslContext, String[] protocols, String[] cipherSuites)
            {
        // Each factory built this way creates a new executor of its own.
        this(sslContext, Executors.newSingleThreadScheduledExecutor(), protocols, cipherSuites);
    }

    @Override
    public ByteChannel createSslChannel(SocketChannel socketChannel, SelectionKey selectionKey)
            throws IOException {
        SSLEngine sslEngine = sslContext.createSSLEngine();
        // A null array leaves the engine's default protocols or cipher suites in place.
        if (protocols != null)
            sslEngine.setEnabledProtocols(protocols);
        if (cipherSuites != null)
            sslEngine.setEnabledCipherSuites(cipherSuites);
        sslEngine.setUseClientMode(false);
        return new SslByteChannel(socketChannel, sslEngine, executor, selectionKey);
    }
}
