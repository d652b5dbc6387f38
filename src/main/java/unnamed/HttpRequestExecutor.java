/*
 * Builds an Endpoint from an HttpRequestParams and runs it on the client that the params carry. It
 * supports three forms: a request chosen by a numeric method code, a GET whose response is written
 * to a file, and a POST whose body is wrapped with a progress listener. All three share
 * applyHeaders for User-Agent handling. Each also installs a fresh RequestListener on the params
 * just before executing and wraps any IOException in ApiException2.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class HttpRequestExecutor {
    /**
     * Process-wide default User-Agent, used only when a request has none of its own.
     */
    public static String userAgent;

    public static HttpResponse execute(HttpRequestParams requestParams) throws ApiException2 {
        try {
            Endpoint.Builder builder = new Endpoint.Builder()
                    .url(requestParams.getUrl());
            applyHeaders(builder, requestParams);
            // Codes 0 to 5 map to GET, POST, PUT, DELETE, HEAD and PATCH. Any other value calls no
            // method setter, so the request keeps whatever Endpoint.Builder uses by default.
            switch (requestParams.getMethod()) {
                case 0:
                    builder = builder.get();
                    break;
                case 1:
                    builder = builder.post(requestParams.getBody());
                    break;
                case 2:
                    builder = builder.put(requestParams.getBody());
                    break;
                case 3:
                    builder = builder.delete(requestParams.getBody());
                    break;
                case 4:
                    builder = builder.head();
                    break;
                case 5:
                    builder = builder.patch(requestParams.getBody());
                    break;
            }
            Endpoint endpoint = builder
                    .build();
            requestParams.setListener(new RequestListener());
            return requestParams.getClient().execute(endpoint);
        } catch (IOException e) {
            throw new ApiException2(e);
        }
    }

    public static HttpResponse executeToFile(HttpRequestParams requestParams) throws ApiException2 {
        try {
            Endpoint.Builder builder = new Endpoint.Builder()
                    .url(requestParams.getUrl());
            applyHeaders(builder, requestParams);
            Endpoint endpoint = builder
                    .get()
                    .build();
            requestParams.setListener(new RequestListener());
            HttpResponse response = requestParams.getClient().execute(endpoint);
            // The response is saved under the save path and file name before it is returned to the
            // caller.
            ResponseFileWriter.writeResponse(response, requestParams.getSavePath(), requestParams.getFileName());
            return response;
        } catch (IOException e) {
            try {
                // On failure, the file at that same path is deleted so no partial download stays
                // behind. A failed delete is only printed, and the original IOException is still
                // rethrown.
                File file = new File(requestParams.getSavePath() + File.separator + requestParams.getFileName());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            throw new ApiException2(e);
        }
    }

    public static void applyHeaders(Endpoint.Builder builder, HttpRequestParams requestParams) {
        if (requestParams.getUserAgent() != null) {
            builder.header("User-Agent", requestParams.getUserAgent());
        } else {
            if (userAgent != null) {
                // The default is copied into the params, so later reads of getUserAgent() on the
                // same params return it as their own.
                requestParams.setUserAgent(userAgent);
                builder.header("User-Agent", userAgent);
            }
        }
        Headers2 headers = requestParams.getHeaders();
        if (headers != null) {
            builder.headers(headers);
            // The User-Agent is set again after the custom headers are applied, unless those
            // headers already name one.
            if (requestParams.getUserAgent() != null && !headers.names().contains("User-Agent")) {
                builder.header("User-Agent", requestParams.getUserAgent());
            }
        }
    }

    public static HttpResponse executeWithBody(HttpRequestParams requestParams) throws ApiException2 {
        try {
            Endpoint.Builder builder = new Endpoint.Builder()
                    .url(requestParams.getUrl());
            applyHeaders(builder, requestParams);
            RequestBody2 body = requestParams.getRequestBody();
            // Always a POST; ProgressSink wraps the body together with the params' progress
            // listener.
            Endpoint endpoint = builder
                    .post(new ProgressSink(body, requestParams.getProgressListener()))
                    .build();
            requestParams.setListener(new RequestListener());
            return requestParams.getClient().execute(endpoint);
        } catch (IOException e) {
            throw new ApiException2(e);
        }
    }

}
