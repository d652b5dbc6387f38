/*
 * Combines a shared flow with a collector, so one object can be both observed and fed, through
 * suspending emit or non-suspending tryEmit.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MutableValueFlow<T> :
        SharedFlow<T>,
    FlowCollector<T> {

    override suspend fun emit(value: T)

    
    @ExperimentalCoroutinesApi
    fun resetValue()

    fun getSubscriptionCount(): StateFlow<Int>

    fun tryEmit(value: T): Boolean
}
