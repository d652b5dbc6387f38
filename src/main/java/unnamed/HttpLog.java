package unnamed;

/**
 * Request logging: lines are written through EasyLog, tagged with the request's api.
 */
public final class HttpLog {
    private HttpLog() {
    }

    public static void printLog(HttpClient<?> httpRequest, String message) {
        EasyLog.debug(tag(httpRequest) + message);
    }

    public static void printJson(HttpClient<?> httpRequest, String json) {
        EasyLog.debug(tag(httpRequest) + json);
    }

    private static String tag(HttpClient<?> httpRequest) {
        RequestApi api = httpRequest == null ? null : httpRequest.getRequestApi();
        return api == null ? "" : api.getClass().getSimpleName() + " ";
    }
}
