// Stand-in name for kotlinx.coroutines Flow, as the Kotlin files call it.
package streams

typealias ValueStream = kotlinx.coroutines.flow.Flow<Any?>
