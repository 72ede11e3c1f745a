// Stand-in name for kotlinx.coroutines FlowCollector, as the Kotlin files call it.
package streams

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
