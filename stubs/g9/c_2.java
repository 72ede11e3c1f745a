// Stand-in for Firebase's FirebaseCrashlytics (a() = getInstance): its core (a).
package g9;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public final k9.w_2 a = new k9.w_2();

    public static c_2 a() {
        return INSTANCE;
    }
}
