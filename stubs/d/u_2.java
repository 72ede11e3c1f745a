// Stand-in for androidx.activity's lifecycle state value.
package d;

public final class u_2 {
}
