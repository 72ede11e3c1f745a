// Stand-in name for kotlin.jvm.internal.Ref.ObjectRef, as the Kotlin files call it.
package refs

typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
