// Stand-in for kotlinx.serialization's JsonException.
package be;

public class d_2 extends IllegalArgumentException {
    public d_2(String message) {
        super(message);
    }
}
