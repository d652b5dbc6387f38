package unnamed

class ContextScope(context: bw) : ow {
    override val coroutineContext: bw = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
