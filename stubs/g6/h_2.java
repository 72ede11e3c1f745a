// Stand-in for photo_manager's plugin delegate: its permission helper (B).
package g6;

public final class h_2 {
    public final m6.c_2 B;

    public h_2(m6.c_2 permissions) {
        this.B = permissions;
    }
}
