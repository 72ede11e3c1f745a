// Stand-in for Crashlytics' KeysMap: the custom keys.
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    public final Map<String, String> entries = new HashMap<>();
}
