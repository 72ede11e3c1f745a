// Stand-in for a Play services request parcel of five strings.
package i7;

public final class c_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public c_2(String a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
