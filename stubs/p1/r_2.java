// Stand-in for media3 HLS's playlist refresh holder: the tracker (B).
package p1;

public class r_2 {
    public m.j3_2 B;
}
