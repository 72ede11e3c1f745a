// Stand-in for androidx.core Person: holds the platform Person.
package u;

import android.app.Person;

public final class k0_2 {
    public final Person person;

    public k0_2(Person person) {
        this.person = person;
    }
}
