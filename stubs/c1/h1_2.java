// Stand-in for media3's Tracks: the track groups (a).
package c1;

public final class h1_2 {
    public final com.google.common.collect.ImmutableList<g1_2> a;

    public h1_2(java.util.List<g1_2> groups) {
        this.a = com.google.common.collect.ImmutableList.copyOf(groups);
    }
}
