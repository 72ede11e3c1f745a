// Stand-in for kotlinx.serialization's SerialKind: p is ENUM.
package de;

public final class f_2 {
    public static final f_2 p = new f_2();
}
