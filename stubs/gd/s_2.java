// Stand-in for kotlin.reflect.KProperty.
package gd;

public interface s_2 {
}
