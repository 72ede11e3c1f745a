// Stand-in for firebase-encoders' EncodingException.
package w9;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
