// Stand-in for Glide's MultiModelLoaderFactory: builds the loader registered for a model and data class.
package loader;

import java.util.HashMap;
import java.util.List;

public class MultiLoaderFactory {
    public final HashMap<List<Class<?>>, LoaderFactory> factories = new HashMap<>();

    public ModelLoader build(Class<?> modelClass, Class<?> dataClass) {
        // Classes must match exactly, whereas Glide's factory also takes loaders registered for a
        // superclass.
        LoaderFactory factory = factories.get(List.of(modelClass, dataClass));
        if (factory == null) throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
        return factory.build(this);
    }
}
