// Stand-in for the list of waiting capability callbacks.
package ze;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class y {
    public static final Collection<Object> c = Collections.synchronizedList(new ArrayList<>());
}
