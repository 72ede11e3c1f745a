// Stand-in for media3's MediaPeriodId.
package z1;

public final class i0_2 {
    public final Object a;
    public final int adGroupIndex;

    public i0_2(Object a, int adGroupIndex) {
        this.a = a;
        this.adGroupIndex = adGroupIndex;
    }

    /** isAd */
    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Compares two fields only; media3 also compares the ad index, window sequence number and
        // next ad group index.
        return o instanceof i0_2 && java.util.Objects.equals(a, ((i0_2) o).a) && adGroupIndex == ((i0_2) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, adGroupIndex);
    }
}
