// Stand-in for Guava's UnmodifiableIterator under its renamed name.
package t8;

public abstract class x1_2<E> extends com.google.common.collect.UnmodifiableIterator<E> {
}
