// Stand-in for the Firebase analytics connector's names of events it never forwards.
package app.analytics;

import com.google.common.collect.ImmutableSet;

public final class EventFilters {
    public static final ImmutableSet<String> set = ImmutableSet.of("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire");
}
