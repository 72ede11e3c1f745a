// Stand-in for the migrate lambda of datastore's SharedPreferencesMigration (o0.c_2 moves the values).
package p0;

public final class j {
    public j(int kind, Object continuation) {
    }
}
