// Stand-in for the Play services feature table of the TFLite module.
package featureset;


public final class FeatureTable {
    public static final j7.d_2[] FEATURES = {new j7.d_2("tflite", 1)};
}
