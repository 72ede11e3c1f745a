// Stand-in for Glide's FactoryPools.threadSafe: a synchronized pool of the given size for the factory's objects.
package d6;

public final class c_2 {
    public static app.util.ObjectPool a(int size, ae.b_2 factory) {
        // The factory is ignored here, while Glide's pool creates its objects with it.
        return new app.util.MultiRoleHolder(size, 0);
    }
}
