// Stand-in for Play services' Feature: z its name, a() its version.
package j7;

public final class d_2 {
    public final String z;
    public final long b;

    public d_2(String name, long version) {
        this.z = name;
        this.b = version;
    }

    public long a() {
        return b;
    }

    @Override
    public String toString() {
        return "Feature{name=" + z + ", version=" + b + "}";
    }
}
