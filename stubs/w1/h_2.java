// Stand-in for media3's MediaLoadData: z is the data type of the load (media, manifest, ...).
package w1;

public final class h_2 {
    public final int z;

    public h_2(int dataType) {
        this.z = dataType;
    }
}
