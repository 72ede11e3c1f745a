// Stand-in for Firebase's CustomThreadFactory: the priority and StrictMode policy of its threads.
package f9;

public final class a_2 {
    public int c;
    public android.os.StrictMode.ThreadPolicy d;
}
