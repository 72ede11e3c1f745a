// Stand-in for the action of kotlinx.coroutines' transformWhile: emits for a value and says whether to go on.
package actions

import streams.ValueCollector

interface ForwardAction {
    suspend fun forward(collector: ValueCollector, value: Any?): Boolean
}
