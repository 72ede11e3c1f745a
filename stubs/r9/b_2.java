// Stand-in for Crashlytics' ReportQueue: its transport (h, whose A is the transport context).
package r9;

public class b_2 {
    public final b7.r_2 h;

    public b_2(b7.r_2 transport) {
        this.h = transport;
    }
}
