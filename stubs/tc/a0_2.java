// Stand-in for kotlin.Unit under its renamed name: a is kotlin.Unit itself.
package tc;

public final class a0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
