// Stand-in name for javax.inject.Provider, as the Kotlin files call it.
package providers

typealias InstanceProvider = javax.inject.Provider<Any?>
