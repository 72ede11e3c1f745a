// Stand-in for an R8-merged four-field holder (Crashlytics' keys writer, media3's noisy-audio receiver registration).
package holders;

public class Quad {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
