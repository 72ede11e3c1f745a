// Stand-in for kotlinx.coroutines' runBlocking: the blocks given here finish without suspending, so they run on this thread.
package rd;

public final class x_2 {
    public static Object m(kotlin.jvm.functions.Function2 block) {
        // The block gets a null continuation and its value is returned as is, unlike runBlocking,
        // which waits on this thread while the block suspends.
        return block.invoke(null, null);
    }
}
