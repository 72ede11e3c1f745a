// Stand-in for a compiled method reference (kotlin's FunctionReferenceImpl): calls the named one-argument method of the
// owner on its receiver; two references to the same method of the same receiver are equal.
package gd;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public class j implements Function1 {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public j(int arity, Object receiver, Class owner, String name, String signature, int flags, int syntheticFlags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke(Object value) {
        try {
            // Needs a public method taking Object; its result becomes Unit.
            owner.getMethod(name, Object.class).invoke(receiver, value);
            return kotlin.Unit.INSTANCE;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Receivers compare by identity; Kotlin uses equals and also checks arity and flags.
        return other instanceof j && receiver == ((j) other).receiver && owner == ((j) other).owner
                && name.equals(((j) other).name) && signature.equals(((j) other).signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(receiver), owner, name, signature);
    }
}
