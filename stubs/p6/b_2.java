// Stand-in for photo_manager's ResultHandler: replies once to Dart's call.
package p6;

public final class b_2 {
    public final ac.s_2 result;
    public boolean replied;

    public b_2(ac.s_2 result) {
        this.result = result;
    }

    /** reply */
    public void b(Object value) {
        if (replied) return;
        replied = true;
        result.success(value);
    }
}
