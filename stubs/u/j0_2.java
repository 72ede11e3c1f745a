// Stand-in for androidx.core Person.Builder: a is the name.
package u;

import android.app.Person;

public final class j0_2 {
    public CharSequence a;

    public final k0_2 a() {
        return new k0_2(new Person.Builder().setName(a).build());
    }
}
