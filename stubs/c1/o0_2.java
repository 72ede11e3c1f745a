// Stand-in for media3's PlaybackException: z is the error code (1002 = behind the live window).
package c1;

public class o0_2 extends Exception {
    public final int z;

    public o0_2(String message, int errorCode) {
        super(message);
        this.z = errorCode;
    }
}
