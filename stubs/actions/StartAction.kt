// Stand-in for the action of kotlinx.coroutines' onStart: runs on the collector before the upstream starts.
package actions

import streams.ValueCollector

interface StartAction {
    suspend fun run(collector: ValueCollector)
}
