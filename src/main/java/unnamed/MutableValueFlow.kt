package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

interface MutableValueFlow<T> :
        SharedFlow<T>,
    FlowCollector<T> {

    override suspend fun emit(value: T)

    
    @ExperimentalCoroutinesApi
    fun resetValue()

    fun getSubscriptionCount(): StateFlow<Int>

    fun tryEmit(value: T): Boolean
}
