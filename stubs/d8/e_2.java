// Stand-in for the TFLite-in-Play-services feature constant: the TFLite module (featureset.FeatureTable's feature).
package d8;

public final class e_2 {
    public static final j7.d_2 a = featureset.FeatureTable.FEATURES[0];
}
