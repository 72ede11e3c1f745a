// Stand-in for Glide's GlideExperiments.Builder.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public final Map a = new HashMap();
}
