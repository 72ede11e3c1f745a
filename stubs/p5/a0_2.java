// Stand-in for an R8 singleton Continuation that drops the outcome of the task before it (already logged by its failure listener).
package p5;

public final class a0_2 implements m8.c_2 {
    public static final a0_2 A = new a0_2();

    @Override
    public Object q(m8.j task) {
        return null;
    }
}
