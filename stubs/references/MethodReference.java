// Stand-in for a compiled method reference merged by R8 (the last argument): the same as gd.j.
package references;

public class MethodReference extends gd.j {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int syntheticFlags,
            int mergeId) {
        super(arity, receiver, owner, name, signature, flags, syntheticFlags);
    }
}
