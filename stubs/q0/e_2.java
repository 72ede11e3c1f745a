// Stand-in for datastore's Preferences.Key: a is the key's name.
package q0;

public final class e_2 {
    public final String a;

    public e_2(String name) {
        this.a = name;
    }
}
