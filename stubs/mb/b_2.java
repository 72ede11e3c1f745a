// Stand-in for a Flutter plugin's pending request: the result it answers (A).
package mb;

public class b_2 {
    public final ac.q_2 A;

    public b_2(ac.q_2 result) {
        this.A = result;
    }
}
