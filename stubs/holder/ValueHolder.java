// Stand-in for Dagger's InstanceFactory: provides the instance it holds.
package holder;

import javax.inject.Provider;

public final class ValueHolder implements Provider<Object> {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
