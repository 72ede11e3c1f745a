/*
 * Maps an integer id from 0 upward to one measurement setting and reads it on each getValue()
 * call. Each public constant wraps one id. The switch reads most settings through s3_2 and t3_2,
 * but ids 24, 25, 27, 28 and the default go through s4_2 and t4_2. The result is returned as
 * Object, so its runtime type depends on the id. The class keeps no state but flagId.
 */
package app.analytics2;

import java.util.List;

/**
 * Implements only FlagProvider, so unlike CoreConfigFlags it has no resolveString() and no
 * main-thread check. The two classes share ids 2 to 29 but read different settings for them.
 */
public final class UploadConfigFlags implements FlagProvider {

  public static final UploadConfigFlags UPLOAD_FLAG_0  = new UploadConfigFlags(0);
  public static final UploadConfigFlags UPLOAD_FLAG_1  = new UploadConfigFlags(1);
  public static final UploadConfigFlags UPLOAD_FLAG_2  = new UploadConfigFlags(2);
  public static final UploadConfigFlags UPLOAD_FLAG_3  = new UploadConfigFlags(3);
  public static final UploadConfigFlags UPLOAD_FLAG_4  = new UploadConfigFlags(4);
  public static final UploadConfigFlags UPLOAD_FLAG_5  = new UploadConfigFlags(5);
  public static final UploadConfigFlags UPLOAD_FLAG_6  = new UploadConfigFlags(6);
  public static final UploadConfigFlags UPLOAD_FLAG_7  = new UploadConfigFlags(7);
  public static final UploadConfigFlags UPLOAD_FLAG_8  = new UploadConfigFlags(8);
  public static final UploadConfigFlags UPLOAD_FLAG_9  = new UploadConfigFlags(9);
  public static final UploadConfigFlags UPLOAD_FLAG_10 = new UploadConfigFlags(10);
  public static final UploadConfigFlags UPLOAD_FLAG_11 = new UploadConfigFlags(11);
  public static final UploadConfigFlags UPLOAD_FLAG_12 = new UploadConfigFlags(12);
  public static final UploadConfigFlags UPLOAD_FLAG_13 = new UploadConfigFlags(13);
  public static final UploadConfigFlags UPLOAD_FLAG_14 = new UploadConfigFlags(14);
  public static final UploadConfigFlags UPLOAD_FLAG_15 = new UploadConfigFlags(15);
  public static final UploadConfigFlags UPLOAD_FLAG_16 = new UploadConfigFlags(16);
  public static final UploadConfigFlags UPLOAD_FLAG_17 = new UploadConfigFlags(17);
  public static final UploadConfigFlags UPLOAD_FLAG_18 = new UploadConfigFlags(18);
  public static final UploadConfigFlags UPLOAD_FLAG_19 = new UploadConfigFlags(19);
  public static final UploadConfigFlags UPLOAD_FLAG_20 = new UploadConfigFlags(20);
  public static final UploadConfigFlags UPLOAD_FLAG_21 = new UploadConfigFlags(21);
  public static final UploadConfigFlags UPLOAD_FLAG_22 = new UploadConfigFlags(22);
  public static final UploadConfigFlags UPLOAD_FLAG_23 = new UploadConfigFlags(23);
  public static final UploadConfigFlags UPLOAD_FLAG_24 = new UploadConfigFlags(24);
  public static final UploadConfigFlags UPLOAD_FLAG_25 = new UploadConfigFlags(25);
  public static final UploadConfigFlags UPLOAD_FLAG_26 = new UploadConfigFlags(26);
  public static final UploadConfigFlags UPLOAD_FLAG_27 = new UploadConfigFlags(27);
  public static final UploadConfigFlags UPLOAD_FLAG_28 = new UploadConfigFlags(28);
  public static final UploadConfigFlags UPLOAD_FLAG_29 = new UploadConfigFlags(29);

  /**
   * Set once in the constructor and read by getValue() on every call. Ids 0 and 1 exist here but
   * not among CoreConfigFlags' constants.
   */
  public final int flagId;

  /**
   * Accepts any int. An id with no case, such as 30 or -1, is handled by the default branch rather
   * than rejected.
   */
  public UploadConfigFlags(int flagId) {
    this.flagId = flagId;
  }

  // Each instance resolves the single measurement flag selected by flagId.
  @Override
  public final Object getValue() {
    // Result types by id: Long for 0 to 14, 16, 18, 19, 22, 23, 27 and 28; String for 15, 25 and
    // 26; Integer for 17, 20, 21 and the default; Boolean for 24. Callers must cast to the type of
    // their id or get ClassCastException.
    switch (flagId) {
      case 0: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Returns the Long from get() without narrowing. A get() result of any other type throws
        // ClassCastException at this cast.
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(5000L,
            "measurement.sgtm.upload.min_delay_after_startup", 50).get();
      }
      case 1: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Cases 0 to 14 share one shape and differ only in the setting name, the long literal and
        // the int argument. Adding a case means copying this shape with all three changed.
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(1000L,
            "measurement.sgtm.upload.min_delay_after_broadcast", 49).get();
      }
      case 2: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(600000L,
            "measurement.sgtm.upload.min_delay_after_background", 48).get();
      }
      case 3: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(240000L,
            "measurement.sgtm.batch.long_queuing_threshold", 40).get();
      }
      case 4: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(86400000L,
            "measurement.config.cache_time", 5).get();
      }
      case 5: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(43200000L,
            "measurement.upload.backoff_period", 63).get();
      }
      case 6: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(3600000L,
            "measurement.upload.window_interval", 79).get();
      }
      case 7: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(3600000L,
            "measurement.upload.interval", 65).get();
      }
      case 8: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(10000L,
            "measurement.upload.realtime_upload_interval", 33).get();
      }
      case 9: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(1000L,
            "measurement.upload.debug_upload_interval", 9).get();
      }
      case 10: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(500L,
            "measurement.upload.minimum_delay", 28).get();
      }
      case 11: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(60000L,
            "measurement.alarm_manager.minimum_interval", 27).get();
      }
      case 12: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(86400000L,
            "measurement.upload.stale_data_deletion_interval", 53).get();
      }
      case 13: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(604800000L,
            "measurement.upload.refresh_blacklisted_config_interval", 34).get();
      }
      case 14: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(15000L,
            "measurement.upload.initial_upload_delay_time", 64).get();
      }
      case 15: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Case 15 and case 26 are read independently as two Strings. Nothing in this class joins
        // them into one address.
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(8,
            "measurement.config.url_scheme", "https").get();
      }
      case 16: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(1800000L,
            "measurement.upload.retry_time", 77).get();
      }
      case 17: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Narrowed from Long to int and autoboxed as Integer. A result of 6 stays 6, but a value
        // past Integer.MAX_VALUE wraps, for example 3000000000 to -1294967296. A null from get()
        // throws NullPointerException at longValue().
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(6L,
            "measurement.upload.retry_count", 76).get()).longValue();
      }
      case 18: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(518400000L,
            "measurement.upload.max_queue_time", 73).get();
      }
      case 19: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(605000L,
            "measurement.upload.google_signal_max_queue_time", 15).get();
      }
      case 20: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Narrows to Integer like case 17. Ids 17, 20 and 21 are the only ones below 24 that do
        // so.
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(4L,
            "measurement.lifetimevalue.max_currency_tracked", 17).get()).longValue();
      }
      case 21: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t3_2.a.t(200L,
            "measurement.audience.filter_result_max_count", 22).get()).longValue();
      }
      case 22: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        // Cases 22 and 23 return Long again after the Integer results of 20 and 21, so a caller
        // walking through the ids must change its cast type within this range.
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(5000L,
            "measurement.service_client.idle_disconnect_millis", 36).get();
      }
      case 23: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t3_2.a.t(1000L,
            "measurement.service_client.reconnect_millis", 38).get();
      }
      case 24: {
        List flagList = Flags.list;
        // From case 24 on, the cases use the s4_2 and t4_2 classes. Case 26 is the only exception
        // and goes back to s3_2 and t3_2.
        com.google.android.gms.internal.measurement.s4_2.A.get();
        // Casts to Boolean and returns that object without unboxing. A null from get() therefore
        // passes through as null, whereas CoreConfigFlags ids 2 to 6 unbox and would throw. The
        // s(...) call takes an int, the setting name and a boolean literal.
        return (Boolean) com.google.android.gms.internal.measurement.t4_2.a.s(0,
            "measurement.test.boolean_flag", false).get();
      }
      case 25: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s4_2.A.get();
        // The u(...) call on t4_2 takes the same int, name and String order as the calls on t3_2.
        return (String) com.google.android.gms.internal.measurement.t4_2.a.u(5,
            "measurement.test.string_flag", "---").get();
      }
      case 26: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s3_2.A.get();
        return (String) com.google.android.gms.internal.measurement.t3_2.a.u(7,
            "measurement.config.url_authority", "app-measurement.com").get();
      }
      case 27: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s4_2.A.get();
        // Returned as Long with no narrowing. The default branch uses the same t(...) call shape
        // but casts its result to int.
        return (Long) com.google.android.gms.internal.measurement.t4_2.a.t(-1L,
            "measurement.test.long_flag", 4).get();
      }
      case 28: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s4_2.A.get();
        return (Long) com.google.android.gms.internal.measurement.t4_2.a.t(-1L,
            "measurement.test.cached_long_flag", 1).get();
      }
      // Reached by id 29 and by any id without a case. The int cast keeps small negative values
      // intact: a Long of -2 becomes the Integer -2.
      default: {
        List flagList = Flags.list;
        com.google.android.gms.internal.measurement.s4_2.A.get();
        return (int) ((Long) com.google.android.gms.internal.measurement.t4_2.a.t(-2L,
            "measurement.test.int_flag", 3).get()).longValue();
      }
    }
  }
}
