// Stand-in for Firebase's FirebaseCrashlytics (a() = getInstance): its core (a).
package g9;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public final reportcore.ReporterCore a = new reportcore.ReporterCore();

    public static c_2 a() {
        return INSTANCE;
    }
}
