// Stand-in for media3's FlacFrameReader.SampleNumberHolder.
package h2;

public final class w_2 {
    public long a;
}
