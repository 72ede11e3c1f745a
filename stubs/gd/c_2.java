// Stand-in for kotlin.jvm.internal.CallableReference: z is NO_RECEIVER.
package gd;

public class c_2 {
    public static final Object z = new Object();
}
