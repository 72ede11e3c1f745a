// Stand-in for Glide's Options: the decode and encode options by key.
package encoding;

import java.util.HashMap;

public final class Options {
    public final HashMap<String, Object> values = new HashMap<>();
}
