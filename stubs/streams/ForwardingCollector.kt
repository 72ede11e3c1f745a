// Stand-in for the collector of kotlinx.coroutines' collectWhile: hands each value to the action and aborts once it answers false.
package streams

import actions.ForwardAction
import streamimpl.AbortException

class ForwardingCollector(private val action: ForwardAction, private val downstream: ValueCollector) : ValueCollector {
    override suspend fun emit(value: Any?) {
        if (!action.forward(downstream, value)) throw AbortException(this)
    }
}
