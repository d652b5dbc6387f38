package unnamed

interface CoroutineOwner {
    val coroutineContext: CoroutineContext
}
