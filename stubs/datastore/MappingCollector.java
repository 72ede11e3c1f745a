// Stand-in for the collector of a preferences flow's map: kind 0 gives the preferences as a read-only map,
// kind 1 their keys.
package datastore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final int kind;

    public MappingCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Map<?, ?> map = Collections.unmodifiableMap(new LinkedHashMap<>((Map<?, ?>) value));
        return downstream.emit(kind == 0 ? map : map.keySet(), continuation);
    }
}
