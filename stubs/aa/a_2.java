// Stand-in for Firebase's Event: a payload of a type.
package aa;

/**
 * Holds only a payload, unlike Firebase's Event, which also keeps its type.
 */
public final class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
