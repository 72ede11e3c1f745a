// Stand-in for the TFLite client's feature check call, under its renamed name (calls.FeatureCheck).
package d8;

public final class d_2 extends calls.FeatureCheck {
    public d_2(j7.d_2[] features, int kind) {
        super(features, kind);
    }
}
