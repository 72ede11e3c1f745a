// Stand-in for the action of kotlinx.coroutines' catch operator: handles an upstream failure, and may emit.
package handlers

import streams.ValueCollector

interface ErrorAction {
    suspend fun handle(collector: ValueCollector, error: Throwable)
}
