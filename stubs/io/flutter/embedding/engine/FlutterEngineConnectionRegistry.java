// Stand-in for Flutter's plugin registry: the plugins of an engine, keyed by class (b).
package io.flutter.embedding.engine;

import java.util.HashMap;

public final class FlutterEngineConnectionRegistry {
    public final HashMap<Class<?>, wb.b_2> b = new HashMap<>();
    public final FlutterEngine engine;

    FlutterEngineConnectionRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    public void add(wb.b_2 plugin) {
        if (b.containsKey(plugin.getClass())) return;
        b.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(engine);
    }
}
