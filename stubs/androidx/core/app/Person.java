// Stand-in for androidx.core Person: holds the platform Person; its Builder sets the name.
package androidx.core.app;

public final class Person {
    public final android.app.Person person;

    public Person(android.app.Person person) {
        this.person = person;
    }

    public static final class Builder {
        private CharSequence mName;

        public Builder setName(CharSequence name) {
            mName = name;
            return this;
        }

        public Person build() {
            return new Person(new android.app.Person.Builder().setName(mName).build());
        }
    }
}
