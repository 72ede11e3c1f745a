// Stand-in for media3's Util statics.
package f1;

public final class k0_2 {
    public static final String a = android.os.Build.DEVICE;
}
