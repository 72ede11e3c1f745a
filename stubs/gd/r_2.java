// Stand-in for kotlin.jvm.internal.PropertyReference1Impl: a reference to a delegated property.
package gd;

public class r_2 extends c_2 implements s_2 {
    public final Class owner;
    public final String name;

    public r_2(Object receiver, Class owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
    }
}
