/*
 * Maps a small integer index to one flag read from the measurement library, so callers can hold a
 * flag as a FlagSource and fetch its current value through getValue. The shared constants carry
 * indexes 0 to 27; getValue switches on the index, touches the classes that flag needs, and
 * returns the value boxed as an Object. Most indexes yield a Boolean, but 6, 10 and 21 yield an
 * Integer and 22 yields a Long, so each caller must cast to the type that matches the index it
 * chose.
 */
package app.analytics2;

import java.util.List;

public final class FlagSource implements FlagProvider {
    /**
     * Selects the branch taken in getValue; set once in the constructor and never changed
     * afterwards.
     */
    public final int index;

    /**
     * The constructor is public, so any int can be passed; an index outside 0 to 26 falls to the
     * default branch and reads the same flag as index 27.
     */
    public FlagSource(int index) {
        this.index = index;
    }

    /**
     * Shared instances for indexes 0 to 27. FlagSource defines no equals, so two instances with
     * the same index are not equal; reuse these constants instead of building new ones when
     * identity matters.
     */
    public static final FlagSource FLAG_A = new FlagSource(0);
    public static final FlagSource FLAG_B = new FlagSource(1);
    public static final FlagSource FLAG_C = new FlagSource(2);
    public static final FlagSource FLAG_D = new FlagSource(3);
    public static final FlagSource FLAG_E = new FlagSource(4);
    public static final FlagSource FLAG_F = new FlagSource(5);
    public static final FlagSource FLAG_G = new FlagSource(6);
    public static final FlagSource FLAG_H = new FlagSource(7);
    public static final FlagSource FLAG_I = new FlagSource(8);
    public static final FlagSource FLAG_J = new FlagSource(9);
    /**
     * Index 10 reads the flag named measurement.upload.max_events_per_bundle and returns it
     * narrowed to an Integer.
     */
    public static final FlagSource MAX_EVENTS_PER_BUNDLE = new FlagSource(10);
    public static final FlagSource FLAG_L = new FlagSource(11);
    public static final FlagSource FLAG_M = new FlagSource(12);
    /**
     * Indexes 13 to 16 and 18 each read one measurement.rb.attribution flag built by name in
     * getValue.
     */
    public static final FlagSource ATTRIBUTION_CLIENT2 = new FlagSource(13);
    public static final FlagSource ATTRIBUTION_UUID_GENERATION = new FlagSource(14);
    public static final FlagSource ATTRIBUTION_ENABLE_TRIGGER_REDACTION = new FlagSource(15);
    public static final FlagSource ATTRIBUTION_MAX_TRIGGER_URIS = new FlagSource(16);
    public static final FlagSource FLAG_R = new FlagSource(17);
    public static final FlagSource ATTRIBUTION_TRIGGER_URIS_HIGH_PRIORITY = new FlagSource(18);
    public static final FlagSource FLAG_T = new FlagSource(19);
    public static final FlagSource FLAG_U = new FlagSource(20);
    /**
     * Index 21 reads measurement.upload.max_events_per_day, also narrowed to an Integer.
     */
    public static final FlagSource MAX_EVENTS_PER_DAY = new FlagSource(21);
    /**
     * Index 22 reads measurement.ad_id_cache_time and, unlike 10 and 21, returns the Long
     * unchanged.
     */
    public static final FlagSource AD_ID_CACHE_TIME = new FlagSource(22);
    public static final FlagSource FLAG_X = new FlagSource(23);
    public static final FlagSource FLAG_Y = new FlagSource(24);
    public static final FlagSource FLAG_Z = new FlagSource(25);
    public static final FlagSource FLAG_A0 = new FlagSource(26);
    /**
     * Index 27 also covers every out-of-range index through the default branch.
     */
    public static final FlagSource FLAG_B0 = new FlagSource(27);

    @Override
    public Object getValue() {
        switch (index) {
            case 0: {
                // Flags.list is read before the flag. Touching a static field starts that
                // class's static initialization, if it has not already run.
                List flags = Flags.list;
                // The cast throws ClassCastException if the holder value has another type; the
                // flag itself is then read through a static field of that class, not through the
                // local.
                com.google.android.gms.internal.measurement.i4 holder = (com.google.android.gms.internal.measurement.i4) com.google.android.gms.internal.measurement.h4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.i4.b.get();
            }
            // Cases 0 to 2 share one holder class and differ only in which static flag they read
            // (b, a, c), so the letter must stay paired with its index when cases are edited.
            case 1: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.i4 holder = (com.google.android.gms.internal.measurement.i4) com.google.android.gms.internal.measurement.h4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.i4.a.get();
            }
            case 2: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.i4 holder = (com.google.android.gms.internal.measurement.i4) com.google.android.gms.internal.measurement.h4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.i4.c.get();
            }
            // Cases 3, 4, 5 and 9 each use a holder class of their own with a single flag a.
            case 3: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.o4 holder = (com.google.android.gms.internal.measurement.o4) com.google.android.gms.internal.measurement.n4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.o4.a.get();
            }
            case 4: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.k5_2 holder = (com.google.android.gms.internal.measurement.k5_2) com.google.android.gms.internal.measurement.j5_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.k5_2.a.get();
            }
            case 5: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.m5_2 holder = (com.google.android.gms.internal.measurement.m5_2) com.google.android.gms.internal.measurement.l5_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.m5_2.a.get();
            }
            case 6: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.v3_2 holder = (com.google.android.gms.internal.measurement.v3_2) com.google.android.gms.internal.measurement.u3_2.A.z.value;
                // The Long is narrowed with a plain cast, so a value above Integer.MAX_VALUE wraps
                // instead of clamping; the int is then boxed as an Integer.
                return (int) ((Long) com.google.android.gms.internal.measurement.v3_2.a.get()).longValue();
            }
            case 7: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.g4_2 holder = (com.google.android.gms.internal.measurement.g4_2) com.google.android.gms.internal.measurement.f4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.g4_2.a.get();
            }
            // Cases 7 and 8 share one holder class and read its flags a and b.
            case 8: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.g4_2 holder = (com.google.android.gms.internal.measurement.g4_2) com.google.android.gms.internal.measurement.f4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.g4_2.b.get();
            }
            case 9: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.d5_2 holder = (com.google.android.gms.internal.measurement.d5_2) com.google.android.gms.internal.measurement.c5_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.d5_2.a.get();
            }
            case 10: {
                List flags = Flags.list;
                // Instead of casting a holder, cases 10, 21 and 22 call get on a static A and then
                // build the flag by name with t, passing a long and an int alongside it.
                com.google.android.gms.internal.measurement.s3_2.A.get();
                // Narrowed to int like case 6, with the same wrap on values beyond the int range.
                return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(1000L, "measurement.upload.max_events_per_bundle", 70).get()).longValue();
            }
            case 11: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.h5_2 holder = (com.google.android.gms.internal.measurement.h5_2) com.google.android.gms.internal.measurement.g5_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.h5_2.a.get();
            }
            case 12: {
                List flags = Flags.list;
                // Cases 12 to 16 and 18 follow this shape: call get on the static A, then build a
                // Boolean flag by name through s with its own int and true.
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.service";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(6, str, true).get();
            }
            case 13: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.client2";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(1, str, true).get();
            }
            case 14: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.uuid_generation";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(8, str, true).get();
            }
            case 15: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.enable_trigger_redaction";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(7, str, true).get();
            }
            case 16: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(4, str, true).get();
            }
            // Case 17 and cases 19 and 20 go back to the holder pattern; 19 and 20 share a class
            // and read b and a.
            case 17: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.x4_2 holder = (com.google.android.gms.internal.measurement.x4_2) com.google.android.gms.internal.measurement.w4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.x4_2.a.get();
            }
            case 18: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.u4_2.A.get();
                String str = "measurement.rb.attribution.service.trigger_uris_high_priority";
                return (Boolean) com.google.android.gms.internal.measurement.v4_2.a.s(2, str, true).get();
            }
            case 19: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.z4_2 holder = (com.google.android.gms.internal.measurement.z4_2) com.google.android.gms.internal.measurement.y4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.z4_2.b.get();
            }
            case 20: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.z4_2 holder = (com.google.android.gms.internal.measurement.z4_2) com.google.android.gms.internal.measurement.y4_2.A.z.value;
                return (Boolean) com.google.android.gms.internal.measurement.z4_2.a.get();
            }
            case 21: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.s3_2.A.get();
                // Narrowed to int before boxing, so callers of index 21 cast to Integer.
                return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(100000L, "measurement.upload.max_events_per_day", 71).get()).longValue();
            }
            case 22: {
                List flags = Flags.list;
                com.google.android.gms.internal.measurement.s3_2.A.get();
                // Returned as the Long itself, so callers of index 22 must cast to Long, not
                // Integer.
                return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(10000L, "measurement.ad_id_cache_time", 0).get();
            }
            case 23: {
                // Cases 23 and up do not read Flags.list, so unlike the earlier cases they do not
                // touch Flags at all.
                com.google.android.gms.internal.measurement.m4_2 holder = (com.google.android.gms.internal.measurement.m4_2) com.google.android.gms.internal.measurement.l4_2.A.z.value;
                boolean val = (Boolean) com.google.android.gms.internal.measurement.m4_2.a.get();
                // Unboxing then reboxing with new Boolean creates a fresh object on every call, so
                // results from these cases must be compared with equals, never with ==.
                return new Boolean(val);
            }
            case 24: {
                com.google.android.gms.internal.measurement.m4_2 holder = (com.google.android.gms.internal.measurement.m4_2) com.google.android.gms.internal.measurement.l4_2.A.z.value;
                boolean val = (Boolean) com.google.android.gms.internal.measurement.m4_2.b.get();
                return new Boolean(val);
            }
            case 25: {
                com.google.android.gms.internal.measurement.r4_2 holder = (com.google.android.gms.internal.measurement.r4_2) com.google.android.gms.internal.measurement.p4_2.A.z.value;
                boolean val = (Boolean) com.google.android.gms.internal.measurement.r4_2.a.get();
                return new Boolean(val);
            }
            case 26: {
                com.google.android.gms.internal.measurement.b5_2 holder = (com.google.android.gms.internal.measurement.b5_2) com.google.android.gms.internal.measurement.a5_2.A.z.value;
                boolean val = (Boolean) com.google.android.gms.internal.measurement.b5_2.a.get();
                return new Boolean(val);
            }
            // Reached by index 27 and by any other index outside 0 to 26, including negatives.
            default: {
                com.google.android.gms.internal.measurement.f5_2 holder = (com.google.android.gms.internal.measurement.f5_2) com.google.android.gms.internal.measurement.e5_2.A.z.value;
                boolean val = (Boolean) com.google.android.gms.internal.measurement.f5_2.a.get();
                return new Boolean(val);
            }
        }
    }
}
