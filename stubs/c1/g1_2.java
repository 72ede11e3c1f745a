// Stand-in for media3's Tracks.Group: a track group (b), its length (a) and which of its tracks are selected (e).
package c1;

public final class g1_2 {
    public final int a;
    public final TrackGroup b;
    public final boolean[] e;

    public g1_2(int type, boolean... trackSelected) {
        this.a = trackSelected.length;
        this.b = new TrackGroup(type);
        this.e = trackSelected.clone();
    }

    /** isSelected: any track of the group is selected. */
    public boolean a() {
        for (boolean selected : e) {
            if (selected) return true;
        }
        return false;
    }

    /** media3's TrackGroup: c is the track type (1 audio, 2 video, 3 text). */
    public static final class TrackGroup {
        public final int c;

        public TrackGroup(int type) {
            this.c = type;
        }
    }
}
