package unnamed

/**
 * Creates an instance of the default implementation of [ResultHolder2].
 */
public fun <T> create(
    errorCallback: ErrorCallback? = null
): ResultHolder2<T> = ValueDeferred(errorCallback)

/**
 * Creates an instance of the default implementation of [ResultHolder2].
 */
public fun <T> success(value: T): ResultHolder2<T> = ValueDeferred<T>(null).apply { complete(value) }

/**
 * 响应结果
 * @param deferred target
 * @param result object
 */
fun <T> deliver(deferred: ResultHolder2<T>, result: Result<T>): Boolean {
    val exception = result.exceptionOrNull()
    if (exception == null) {
        return deferred.complete(result.getOrNull() as T)
    } else {
        return deferred.completeExceptionally(exception)
    }
}
