package com.telvoro.app;

import com.telvoro.app.ui.activity.HomeActivity;
import com.telvoro.app.ui.activity.LoginNewActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A login as [member] to the home screen against the stand-in server. Until the home screen is up every request
 * gets an empty answer; after that [answers] where a test sets it, else the test's queue, in order (the IM contact
 * sync, "=", gets an empty answer).
 */
final class LoggedIn extends QueueDispatcher {

    final MockWebServer server;
    final HomeActivity home;
    private final String member;
    private volatile boolean armed;
    /** What each request gets from the test, in place of the queue (null, or a null answer: the queue answers). */
    volatile java.util.function.Function<RecordedRequest, MockResponse> answers;

    LoggedIn(String member) throws Exception {
        this.member = member;
        server = AppHarness.startServer();
        server.setDispatcher(this);
        LoginNewActivity login = AppHarness.openPhoneLogin();
        AppHarness.logIn(login, "13800000000", "secret1", true);
        AppHarness.served(server);
        home = AppHarness.open(login, HomeActivity.class);
        AppHarness.served(server);
        unnamed.HttpClient2.clearCache();
        armed = true;
        while (server.takeRequest(300, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
            // what the home screen sent is answered and done with
        }
    }

    LoggedIn() throws Exception {
        this("{\"id\":\"7\",\"hobby\":{\"is_perfect\":1}}");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        String body = request.getBody().clone().readUtf8();
        if (body.contains("secret1")) {
            return AppHarness.reply(0, "", "{\"token\":\"t-7\",\"member\":" + member + "}");
        }
        MockResponse mine = armed && answers != null ? answers.apply(request) : null;
        if (mine != null) return mine;
        return armed && !"=".equals(body) ? super.dispatch(request) : AppHarness.reply(0, "", "{}");
    }

    /** Stops the server and logs the IM out, as the app's logout does. */
    void logOut() throws Exception {
        server.shutdown();
        unnamed.ChatSessionManager.getInstance().logout2(true, null);
        AppHarness.idle();
    }

    /** The requests that [answerNext] answered, in order. */
    final java.util.concurrent.LinkedBlockingQueue<RecordedRequest> answered = new java.util.concurrent.LinkedBlockingQueue<>();

    /** The next requests get [responses], in order, and every later one an empty answer. */
    void answerNext(MockResponse... responses) {
        java.util.Queue<MockResponse> left = new java.util.concurrent.ConcurrentLinkedQueue<>(java.util.Arrays.asList(responses));
        answers = request -> {
            MockResponse next = left.poll();
            if (next == null) return AppHarness.reply(0, "", "{}");
            answered.add(request);
            return next;
        };
    }

    /** Waits for the next request of [method] that the app sends. */
    RecordedRequest served(String method) throws InterruptedException {
        return AppHarness.awaitRequest(server, request -> method.equals(request.getMethod()));
    }
}
