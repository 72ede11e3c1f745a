// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: started (z) and resumed (A) counts, pause (B) and stop (C) sent, its registry (E).
package androidx.lifecycle;

public class i0_2 {
    public int z;
    public int A;
    public boolean B = true;
    public boolean C = true;
    public final v_2 E = new v_2();
}
