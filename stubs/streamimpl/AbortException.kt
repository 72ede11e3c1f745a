// Stand-in for kotlinx.coroutines' AbortFlowException: ends a collection early, naming the collector that asked.
package streamimpl

import java.util.concurrent.CancellationException

/**
 * Its stack trace is always filled in, unlike kotlinx.coroutines' AbortFlowException, which skips
 * that outside debug mode.
 */
class AbortException(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")
