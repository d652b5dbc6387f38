package unnamed

/**
 * Marks an [UnsafeLazy] whose value has not been computed yet.
 */
internal object UninitializedValue
