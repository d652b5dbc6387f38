package unnamed

// Resumes the continuation with Unit using the given dispatcher.
class ResumeRunnable(
        val context: Dispatcher,
        val continuation: ResumableContinuation<Unit>) :
        Runnable {
    /**
     * Each call resumes the continuation again; nothing here records an earlier run.
     */
    override fun run() = continuation.resumeIn(context, Unit)
}
