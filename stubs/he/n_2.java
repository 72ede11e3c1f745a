// Stand-in for kotlinx.serialization's namingStrategy(descriptor, json): the configuration's strategy, for all but enums.
package he;

public final class n_2 {
    public static Object b(descriptors.SerialDescriptor descriptor, json.Json json) {
        return de.f_2.p.equals(descriptor.getKind()) ? null : json.a;
    }
}
