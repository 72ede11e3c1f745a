// Stand-in for media3's AnalyticsListener.EventTime.
package k1;

public final class a_2 {
    public final z1.i0_2 periodId;

    public a_2(z1.i0_2 periodId) {
        this.periodId = periodId;
    }
}
