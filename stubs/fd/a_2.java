// Stand-in for kotlin.jvm.functions.Function0 under its renamed name.
package fd;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
