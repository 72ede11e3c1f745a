// Stand-in for kotlin.jvm.internal.Reflection: field a is the factory; a(Class) is the Kotlin class, whose a() is its simple name.
package gd;

public final class w_2 {
    public static final w_2 a = new w_2(Object.class);
    public final Class type;

    public w_2(Class type) {
        this.type = type;
    }

    public static w_2 a(Class type) {
        return new w_2(type);
    }

    public String a() {
        return type.getSimpleName();
    }
}
