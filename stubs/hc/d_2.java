// Stand-in for FlutterFire Crashlytics' plugin: its failure reply.
package hc;

public final class d_2 {
    public static void a(fc.c_2 callback, Exception e) {
        callback.invoke(new tc.m_2(e));
    }
}
