/*
 * Creates sessions and wraps socket channels in server-mode SSL byte channels. Both constructors
 * end in the two-argument one, which rejects null. That one executor is passed to every channel
 * created and is stopped by shutdown.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class SslSocketChannelFactory implements SslSessions.Factory {
	public SSLContext sslContext;
	public ExecutorService executor;

	public SslSocketChannelFactory(SSLContext sslContext) {
		// Default executor is a new single-thread scheduled executor created for this factory.
		this(sslContext, Executors.newSingleThreadScheduledExecutor());
	}

	public SslSocketChannelFactory(SSLContext sslContext, ExecutorService executor) {
		if (sslContext == null || executor == null)
			throw new IllegalArgumentException();
		this.sslContext = sslContext;
		this.executor = executor;
	}

	@Override
	public void shutdown() {
		executor.shutdown();
	}

	@Override
	public Session createBatchSession(ConnectionInfo info, List<Request> requests) {
		// Returns the same object newBatchSession builds, typed as the wider Session.
		return newBatchSession(info, requests);
	}

	@Override
	public Session createSession(ConnectionInfo info, Request request) {
		return newSession(info, request);
	}

	@Override
	public SslSession newBatchSession(ConnectionInfo info, List<Request> requests) {
		return new SslSession(info, requests);
	}

	@Override
	public SslSession newSession(ConnectionInfo info, Request request) {
		return new SslSession(info, request);
	}

	@Override
	public ByteChannel createSslChannel(SocketChannel socketChannel, SelectionKey key) throws IOException {
		// A new engine per channel, so handshake state is never shared between connections.
		SSLEngine engine = sslContext.createSSLEngine();
		List<String> enabledCipherSuites = new ArrayList<String>(Arrays.asList(engine.getEnabledCipherSuites()));
		// List.remove drops the first matching name; if that suite is not enabled, the list is
		// unchanged.
		enabledCipherSuites.remove("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
		engine.setEnabledCipherSuites(enabledCipherSuites.toArray(new String[0]));
		// Server mode: the engine answers the peer's handshake instead of starting one.
		engine.setUseClientMode(false);
		return new SslByteChannel(socketChannel, engine, executor, key);
	}
}
