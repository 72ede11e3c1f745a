// Stand-in for the collector of kotlinx.coroutines' distinctUntilChanged: passes a value on only when it differs from the last one.
package collectors

import actions.StateAction
import refs.ValueRef
import streams.ValueCollector

class StateCollector(private val previous: ValueRef, private val downstream: ValueCollector, private val action: StateAction) : ValueCollector {
    init {
        previous.element = NONE
    }

    override suspend fun emit(value: Any?) {
        if (previous.element === NONE || !action.equivalent(previous.element, value)) {
            previous.element = value
            downstream.emit(value)
        }
    }

    private companion object {
        val NONE = Any()
    }
}
