package unnamed

interface Provider<out R> : Invokable<R> {
    operator fun invoke(): R
}
