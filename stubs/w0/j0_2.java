// Stand-in for firebase-encoders' DataEncoder, merged by R8 into a holder: A is the JSON encoder configuration.
package w0;

public final class j0_2 {
    public final Object A;

    public j0_2(Object config) {
        this.A = config;
    }
}
