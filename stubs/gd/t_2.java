// Stand-in for kotlin.jvm.internal.Ref.BooleanRef: z is the element.
package gd;

public final class t_2 {
    public boolean z;
}
