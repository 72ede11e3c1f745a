// Stand-in for photo_manager's PermissionResult: the value (z) Dart receives.
package i6;

public enum c_2 {
    NotDetermined(0), Denied(1), Authorized(2), Limited(3);

    public final int z;

    c_2(int value) {
        this.z = value;
    }
}
