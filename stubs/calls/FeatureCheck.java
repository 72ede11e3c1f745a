// Stand-in for the Play services call that checks the given features.
package calls;


public class FeatureCheck {
    public final j7.d_2[] features;
    public final int kind;

    public FeatureCheck(j7.d_2[] features, int kind) {
        this.features = features;
        this.kind = kind;
    }
}
