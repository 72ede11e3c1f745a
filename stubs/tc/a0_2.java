// Stand-in for kotlin.Unit: the one value a function returns when it returns nothing.
package tc;

public final class a0_2 {
    public static final a0_2 a = new a0_2();

    private a0_2() {
    }
}
