package unnamed;

/**
 * Listener of a request made with {@link HttpClient2}; called on the main thread with the
 * response's data converted to {@code T}.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException3 e);
}
