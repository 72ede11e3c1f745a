// Stand-in for kotlin's FunctionReferenceImpl bound to a receiver: calls the named method of the owner class on it.
package reflect;

import java.lang.reflect.Method;

public class BoundFunctionReference implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;

    public BoundFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int syntheticFlags, int mergeId) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Object invoke(Object first, Object second) {
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 2) {
                try {
                    // The method's own result is dropped and Unit returned here, unlike a compiled
                    // function reference, which returns what the method returns.
                    method.invoke(receiver, first, second);
                    return kotlin.Unit.INSTANCE;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(name);
    }
}
