// Stand-in for kotlin.Function under its renamed name.
package tc;

public interface d_2 extends kotlin.Function<Object> {
}
