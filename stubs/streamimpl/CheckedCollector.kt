// Stand-in for kotlinx.coroutines' SafeCollector: forwards values until it is released.
package streamimpl

import kotlin.coroutines.CoroutineContext
import streams.ValueCollector

class CheckedCollector(private val downstream: ValueCollector, @JvmField val context: CoroutineContext) : ValueCollector {
    private var released = false

    /**
     * No coroutine context is checked here, unlike kotlinx.coroutines' SafeCollector, which throws
     * when a value comes from another context.
     */
    override suspend fun emit(value: Any?) {
        check(!released) { "Flow invariant is violated: emission after the collector was released" }
        downstream.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
