// Stand-in for Firebase's Provider.
package da;

public interface b_2 {
    Object get();
}
