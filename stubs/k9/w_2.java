// Stand-in for Firebase's CrashlyticsCore: its controller (h) and whether the last run crashed (g).
package k9;

public final class w_2 {
    public final p_2 h = new p_2();
    public Boolean g = Boolean.FALSE;
}
