// Stand-in for kotlinx.coroutines' catch operator core: collects the flow and returns what the upstream threw, or null.
package streams

object StreamErrors {
    suspend fun catchErrors(flow: ValueStream, collector: ValueCollector): Throwable? {
        var downstreamError: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamError = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // A failure of the downstream collector is not the upstream's to catch.
            if (e === downstreamError) throw e
            // Every other failure is returned here; kotlinx.coroutines rethrows its coroutine's
            // own cancellation.
            return e
        }
        return null
    }
}
