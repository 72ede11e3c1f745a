// Stand-in for kotlin.jvm.functions.Function1 under its renamed name.
package fd;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
