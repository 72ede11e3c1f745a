/*
 * Maps an integer id to one measurement setting and reads that setting each time it is asked. Each
 * public constant wraps a fixed id. getValue() switches on that id, reads through classes in
 * com.google.android.gms.internal.measurement and returns the result as Object, so the runtime
 * type (Boolean, Long, Integer or String) depends on the id. Nothing is cached in this class, so
 * every call runs the switch and the read again. A main-thread check and a string lookup that
 * always yields null complete the class.
 */
package app.analytics2;

import android.os.Looper;

import java.util.List;

/**
 * Instances hold no state beyond the final flagId, so a shared constant behaves the same wherever
 * it is used. The class is final, so no subclass can add cases.
 */
public final class CoreConfigFlags implements FlagOverrideSource, FlagProvider {
  /**
   * The id, not the constant's name, chooses the switch case in getValue(); the ids run 2 to 29.
   * Renumbering any constant silently changes which flag it reads.
   */
  public static final CoreConfigFlags CORE_FLAG_2 =
      new CoreConfigFlags(2);

  public static final CoreConfigFlags CORE_FLAG_3 =
      new CoreConfigFlags(3);

  public static final CoreConfigFlags CORE_FLAG_4 =
      new CoreConfigFlags(4);

  public static final CoreConfigFlags CORE_FLAG_5 =
      new CoreConfigFlags(5);

  public static final CoreConfigFlags CORE_FLAG_6 =
      new CoreConfigFlags(6);

  public static final CoreConfigFlags CORE_FLAG_7 =
      new CoreConfigFlags(7);

  public static final CoreConfigFlags CORE_FLAG_8 =
      new CoreConfigFlags(8);

  public static final CoreConfigFlags CORE_FLAG_9 =
      new CoreConfigFlags(9);

  public static final CoreConfigFlags CORE_FLAG_10 =
      new CoreConfigFlags(10);

  public static final CoreConfigFlags CORE_FLAG_11 =
      new CoreConfigFlags(11);

  public static final CoreConfigFlags CORE_FLAG_12 =
      new CoreConfigFlags(12);

  public static final CoreConfigFlags CORE_FLAG_13 =
      new CoreConfigFlags(13);

  public static final CoreConfigFlags CORE_FLAG_14 =
      new CoreConfigFlags(14);

  public static final CoreConfigFlags CORE_FLAG_15 =
      new CoreConfigFlags(15);

  public static final CoreConfigFlags CORE_FLAG_16 =
      new CoreConfigFlags(16);

  public static final CoreConfigFlags CORE_FLAG_17 =
      new CoreConfigFlags(17);

  public static final CoreConfigFlags CORE_FLAG_18 =
      new CoreConfigFlags(18);

  public static final CoreConfigFlags CORE_FLAG_19 =
      new CoreConfigFlags(19);

  public static final CoreConfigFlags CORE_FLAG_20 =
      new CoreConfigFlags(20);

  public static final CoreConfigFlags CORE_FLAG_21 =
      new CoreConfigFlags(21);

  public static final CoreConfigFlags CORE_FLAG_22 =
      new CoreConfigFlags(22);

  public static final CoreConfigFlags CORE_FLAG_23 =
      new CoreConfigFlags(23);

  public static final CoreConfigFlags CORE_FLAG_24 =
      new CoreConfigFlags(24);

  public static final CoreConfigFlags CORE_FLAG_25 =
      new CoreConfigFlags(25);

  public static final CoreConfigFlags CORE_FLAG_26 =
      new CoreConfigFlags(26);

  public static final CoreConfigFlags CORE_FLAG_27 =
      new CoreConfigFlags(27);

  public static final CoreConfigFlags CORE_FLAG_28 =
      new CoreConfigFlags(28);

  public static final CoreConfigFlags CORE_FLAG_29 =
      new CoreConfigFlags(29);

  /**
   * Set once at construction and never changed. getValue() reads it on every call rather than
   * resolving the flag up front.
   */
  public final int flagId;

  /**
   * Stores any int without a range check. Callers can build ids beyond the listed constants, such
   * as 0 or 30, and getValue() sends them to its default branch rather than rejecting them.
   */
  public CoreConfigFlags(int flagId) {
    this.flagId = flagId;
  }

  /**
   * Compares the calling thread's Looper with the main Looper. A thread that never prepared a
   * Looper gets null from myLooper(), so it yields false. It reads no instance state.
   */
  public static final boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  // Each instance resolves the single measurement flag selected by flagId.
  @Override
  public Object getValue() {
    // Four result types come out of this switch: Boolean for ids 2 to 6, String for 8 to 12 and 18
    // to 21, Long for 7 and 22 to 26, and Integer for 13 to 17, 27, 28 and the default. Callers
    // must cast to the type of their id; casting id 13's Integer to Long throws
    // ClassCastException.
    switch (this.flagId) {
      case 2: {
        com.google.android.gms.internal.measurement.y3_2 flagHolder = (com.google.android.gms.internal.measurement.y3_2) com.google.android.gms.internal.measurement.w3_2.A.z.value;
        // Unboxes the get() result into a primitive boolean, so a null from get() would throw
        // NullPointerException on this line instead of being passed on.
        boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.y3_2.a.get();
        // Boxes into a new Boolean object on each call. Callers should compare with equals() or
        // booleanValue(), because an == check against Boolean.TRUE is false even when the value is
        // true.
        return new Boolean(booleanValue);
      }
      case 3: {
        com.google.android.gms.internal.measurement.y3_2 flagHolder = (com.google.android.gms.internal.measurement.y3_2) com.google.android.gms.internal.measurement.w3_2.A.z.value;
        // Reads field b of the same holder class as case 2 rather than field a, so ids 2 and 3 are
        // two separate settings.
        boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.y3_2.b.get();
        return new Boolean(booleanValue);
      }
      case 4: {
        com.google.android.gms.internal.measurement.a4_2 flagHolder = (com.google.android.gms.internal.measurement.a4_2) com.google.android.gms.internal.measurement.z3_2.A.z.value;
        boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.a4_2.a.get();
        return new Boolean(booleanValue);
      }
      case 5: {
        com.google.android.gms.internal.measurement.e4_2 flagHolder = (com.google.android.gms.internal.measurement.e4_2) com.google.android.gms.internal.measurement.d4_2.A.z.value;
        boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.e4_2.a.get();
        return new Boolean(booleanValue);
      }
      case 6: {
        com.google.android.gms.internal.measurement.k4_2 flagHolder = (com.google.android.gms.internal.measurement.k4_2) com.google.android.gms.internal.measurement.j4_2.A.z.value;
        boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.k4_2.a.get();
        return new Boolean(booleanValue);
      }
      case 7: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Returns the Long from get() as it is, without narrowing. The t(...) calls in this switch
        // pass a long literal, the setting name and an int, in that order.
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(3600000L,
            "measurement.app_uninstalled_additional_ad_id_cache_time", 1).get();
      }
      case 8: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // The u(...) calls take their arguments in a different order from t(...): an int first,
        // the setting name second and a String literal last. The whole comma-separated text is
        // returned; nothing here splits it.
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(4,
            "measurement.gbraid_campaign.campaign_params_triggering_info_update",
            "gclid,gbraid,gad_campaignid").get();
      }
      case 9: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(14,
            "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
      }
      case 10: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.c4_2 flagHolder = (com.google.android.gms.internal.measurement.c4_2) com.google.android.gms.internal.measurement.b4_2.A.z.value;
        // Cases 10 to 12 pass no setting name in this class. They differ only in which static
        // field of c4_2 they call get() on: a, b or c.
        return (String) com.google.android.gms.internal.measurement.c4_2.a.get();
      }
      case 11: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.c4_2 flagHolder = (com.google.android.gms.internal.measurement.c4_2) com.google.android.gms.internal.measurement.b4_2.A.z.value;
        return (String) com.google.android.gms.internal.measurement.c4_2.b.get();
      }
      case 12: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.c4_2 flagHolder = (com.google.android.gms.internal.measurement.c4_2) com.google.android.gms.internal.measurement.b4_2.A.z.value;
        return (String) com.google.android.gms.internal.measurement.c4_2.c.get();
      }
      case 13: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Narrows the Long to int and autoboxes it as Integer. A value in int range, such as 1000,
        // comes through unchanged; one past Integer.MAX_VALUE wraps, so 3000000000 becomes
        // -1294967296. A null from get() throws NullPointerException at longValue().
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(1000L,
            "measurement.upload.max_error_events_per_day", 69).get()).longValue();
      }
      case 14: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Ids 13 to 17 all follow the shape of case 13. Only the setting name, the long literal
        // and the int argument change between them.
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(50000L,
            "measurement.upload.max_public_events_per_day", 72).get()).longValue();
      }
      case 15: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(10000L,
            "measurement.upload.max_conversions_per_day", 68).get()).longValue();
      }
      case 16: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(10L,
            "measurement.upload.max_realtime_events_per_day", 74).get()).longValue();
      }
      case 17: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(100000L,
            "measurement.store.max_stored_events_per_app", 20).get()).longValue();
      }
      case 18: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Returns the configured text as a String. It is not parsed or checked as a URL here, so
        // whatever get() yields reaches the caller unchanged.
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(78, "measurement.upload.url",
            "https://app-measurement.com/a").get();
      }
      case 19: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(16,
            "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
      }
      case 20: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(44,
            "measurement.sgtm.service_upload_apps_list", "").get();
      }
      case 21: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // The codes come back as one String. This class never turns the comma-separated list into
        // numbers.
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(45,
            "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
      }
      case 22: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Cases 22 to 26 return Long without narrowing, so values beyond int range survive here,
        // unlike ids 27 and 28, which narrow.
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(600000L,
            "measurement.sgtm.upload.retry_interval", 51).get();
      }
      case 23: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(86400000L,
            "measurement.monitoring.sample_period_millis", 29).get();
      }
      case 24: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(21600000L,
            "measurement.sgtm.upload.retry_max_wait", 52).get();
      }
      case 25: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(1800000L,
            "measurement.sgtm.batch.retry_interval", 41).get();
      }
      case 26: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(21600000L,
            "measurement.sgtm.batch.retry_max_wait", 43).get();
      }
      case 27: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Narrowed to int in the same way as case 13, so this id yields an Integer even though the
        // read produces a Long.
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(10L,
            "measurement.sgtm.batch.retry_max_count", 42).get()).longValue();
      }
      case 28: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(5000L,
            "measurement.sgtm.upload.max_queued_batches", 47).get()).longValue();
      }
      // Reached by id 29 and any other id without a case. It applies the same (int)
      // narrowing as case 13.
      default: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(5L,
            "measurement.sgtm.upload.batches_retrieval_limit", 46).get()).longValue();
      }
    }
  }

  @Override
  public String resolveString(String instanceName, String flagName) {
    // Ignores both arguments and returns null on every call, so callers of this method on this
    // class must handle null.
    return null;
  }
}
