// Stand-in for media3's video renderer listener: its component listener (b).
package f2;

public final class g0_2 {
    public j1.d0_2 b;
}
