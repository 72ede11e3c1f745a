// Stand-in for Firebase's EventHandler.
package aa;

public interface b_2 {
    void a(a_2 event);
}
