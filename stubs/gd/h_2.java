// Stand-in for kotlin.jvm.internal.FunctionAdapter: the function a SAM wrapper stands for.
package gd;

public interface h_2 {
    tc.d_2 a();
}
