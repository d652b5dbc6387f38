/*
 * Reports a request's result through separate hooks for success, coded failure, server error,
 * other error and a raw response.
 */
package unnamed;

public interface RequestCallback {
    public void onSuccess();
    public void onFailure(int code, String msg);
    public void onServerError(String action, String msg);
    public void onError(String action, String msg);
    public void onResponse(String result, String action, String interfaceID);
}
