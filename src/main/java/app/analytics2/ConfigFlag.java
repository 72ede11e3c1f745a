/*
 * Turns thirty numbered constants into thirty measurement flag reads. getValue() switches on the
 * constant's kind. Every branch except one passes a key, a default and a number to a method on
 * t3_2.a, then returns the result of get(), cast to Integer, Long, String or Boolean. The
 * DOUBLE_TEST branch instead builds a be_2 flag from a ConfigSource on first use and caches it in
 * slot 2 of a shared AtomicReferenceArray; compareAndSet makes racing threads settle on one
 * instance. Apart from its kind, which never changes, a ConfigFlag holds no state.
 */
package app.analytics2;

import com.google.android.gms.internal.measurement.be_2;
import com.google.android.gms.internal.measurement.ee_2;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.t4_2;

import config.ConfigSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Measurement config flag. Each constant reads one flag value, falling back to its default.
 */
public final class ConfigFlag implements FlagProvider {
  /**
   * Each constant's number is its case label in getValue(), so renumbering a constant means moving
   * its case too. The numbers run 0 to 29 with no gaps.
   */
  public static final ConfigFlag DOUBLE_TEST = new ConfigFlag(0);
  public static final ConfigFlag MAX_IDS = new ConfigFlag(1);
  public static final ConfigFlag MAX_ITEM_SCOPED_CUSTOM_PARAMETERS = new ConfigFlag(2);
  public static final ConfigFlag MAX_EVENT_PARAMETER_VALUE_LENGTH = new ConfigFlag(3);
  public static final ConfigFlag MAX_BUNDLES_PER_ITERATION = new ConfigFlag(4);
  public static final ConfigFlag ATTRIBUTION_CACHE_TTL = new ConfigFlag(5);
  public static final ConfigFlag APP_INSTANCE_ID_TTL = new ConfigFlag(6);
  public static final ConfigFlag MAX_BUNDLES = new ConfigFlag(7);
  public static final ConfigFlag MIN_AD_SERVICES_VERSION = new ConfigFlag(8);
  public static final ConfigFlag MAX_DAILY_DCU_REALTIME_EVENTS = new ConfigFlag(9);
  public static final ConfigFlag ATTRIBUTION_URI_SCHEME = new ConfigFlag(10);
  public static final ConfigFlag ATTRIBUTION_URI_AUTHORITY = new ConfigFlag(11);
  public static final ConfigFlag ATTRIBUTION_URI_PATH = new ConfigFlag(12);
  public static final ConfigFlag ENGAGEMENT_INTERVAL = new ConfigFlag(13);
  public static final ConfigFlag ATTRIBUTION_APP_ALLOWLIST = new ConfigFlag(14);
  public static final ConfigFlag ATTRIBUTION_USER_PROPERTIES = new ConfigFlag(15);
  public static final ConfigFlag ATTRIBUTION_EVENT_PARAMS = new ConfigFlag(16);
  public static final ConfigFlag ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE = new ConfigFlag(17);
  public static final ConfigFlag MAX_BATCH_SIZE = new ConfigFlag(18);
  public static final ConfigFlag ATTRIBUTION_MAX_QUEUE_TIME = new ConfigFlag(19);
  public static final ConfigFlag ATTRIBUTION_MAX_RETRY_DELAY_SECONDS = new ConfigFlag(20);
  public static final ConfigFlag ATTRIBUTION_MIN_TIME_AFTER_BOOT_SECONDS = new ConfigFlag(21);
  public static final ConfigFlag ATTRIBUTION_MAX_TRIGGER_URIS_QUERIED_AT_ONCE =
      new ConfigFlag(22);
  public static final ConfigFlag MAX_TRIGGER_REGISTRATIONS_PER_DAY = new ConfigFlag(23);
  public static final ConfigFlag BUNDLE_FOR_ALL_APPS_ON_BACKGROUNDED = new ConfigFlag(24);
  public static final ConfigFlag NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = new ConfigFlag(25);
  public static final ConfigFlag ATTRIBUTION_NOTIFY_APP_DELAY_MILLIS = new ConfigFlag(26);
  public static final ConfigFlag DEFAULT_FLAG_VALUES = new ConfigFlag(27);
  public static final ConfigFlag LEGACY_SESSION_TTL = new ConfigFlag(28);
  public static final ConfigFlag MAX_BUNDLE_SIZE = new ConfigFlag(29);

  /**
   * This field selects the branch taken in getValue() and never changes after construction.
   */
  public final int kind;

  /**
   * Any int is accepted without a check. A kind outside 0–28, such as 42 or -1, reaches the
   * default branch, so new ConfigFlag(42).getValue() reads the max bundle size flag. No equals is
   * overridden, so such an instance is compared by identity and is never equal to a constant, even
   * one with the same kind.
   */
  public ConfigFlag(int kind) {
    this.kind = kind;
  }

  /**
   * The declared Object hides five runtime types, so callers must cast to the right one. MAX_IDS
   * yields an Integer, so (Long) MAX_IDS.getValue() throws ClassCastException, while
   * ENGAGEMENT_INTERVAL yields a Long and DOUBLE_TEST a Double.
   */
  @Override
  public final Object getValue() {
    switch (this.kind) {
      case 0: { // DOUBLE_TEST — key "measurement.test.double_flag"
        List flags = Flags.list;
        s4_2.A.get();
        ChannelHandler cache = t4_2.a;
        // The pair's first half is the slot array shared by every caller, and its second half is
        // later cast to k6_2 to reach the ConfigSource. Slot 2 holds this branch's flag.
        AtomicReferenceArray array = (AtomicReferenceArray) cache.first;
        // The flag is created lazily and cached in slot 2.
        ee_2 flag = (ee_2) array.get(2);
        // A null slot means no thread has stored the flag yet. The ConfigSource is only fetched
        // and a be_2 only built on this path, so later calls skip both.
        if (flag == null) {
          ConfigSource source = (ConfigSource) ((k6_2) cache.second).A;
          flag = new be_2("measurement.test.double_flag", source);
          do {
            // The store happens only if the slot is still null. On success, this thread's instance
            // is now the cached one, and its value is returned at once.
            if (array.compareAndSet(2, null, flag)) {
              return (Double) flag.get();
            }
          } while (array.get(2) == null);
          flag = (ee_2) array.get(2);
        }
        // Reached on a cache hit or after losing the race. The cast throws ClassCastException if
        // the stored flag's get() yields anything but a Double.
        return (Double) flag.get();
      }
      case 1: { // MAX_IDS — default 50
        List flags = Flags.list;
        s3_2.A.get();
        // The Long from get() is narrowed with longValue() and an int cast, which keeps only the
        // low 32 bits. A stored 4294967346L would come back as 50, and 2147483648L as -2147483648.
        // Every case that returns an int narrows the same way.
        return (int) ((Long) t3_2.a.t(50L, "measurement.experiment.max_ids", 21).get()).longValue();
      }
      case 2: { // MAX_ITEM_SCOPED_CUSTOM_PARAMETERS — default 27
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            27L, "measurement.upload.max_item_scoped_custom_parameters", 23).get()).longValue();
      }
      case 3: { // MAX_EVENT_PARAMETER_VALUE_LENGTH — default 500
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(500L, "measurement.upload.max_event_parameter_value_length", 19).get()).longValue();
      }
      case 4: { // MAX_BUNDLES_PER_ITERATION — default 100
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(100L, "measurement.max_bundles_per_iteration", 3).get()).longValue();
      }
      case 5: { // ATTRIBUTION_CACHE_TTL — default 604800000L (7 days)
        List flags = Flags.list;
        s3_2.A.get();
        // Returned as a Long with no narrowing, unlike the int cases, so values past the int range
        // come back intact. Cases 6, 13, 19 and 28 work the same way.
        return (Long) t3_2.a.t(604800000L, "measurement.sdk.attribution.cache.ttl", 61).get();
      }
      case 6: { // APP_INSTANCE_ID_TTL — default 7200000L (2 h)
        List flags = Flags.list;
        s3_2.A.get();
        return (Long) t3_2.a.t(7200000L, "measurement.redaction.app_instance_id.ttl", 62).get();
      }
      case 7: { // MAX_BUNDLES — default 100
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(100L, "measurement.upload.max_bundles", 67).get()).longValue();
      }
      case 8: { // MIN_AD_SERVICES_VERSION — default 7
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            7L, "measurement.rb.attribution.client.min_ad_services_version", 26).get()).longValue();
      }
      case 9: { // MAX_DAILY_DCU_REALTIME_EVENTS — default 1
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            1L, "measurement.dma_consent.max_daily_dcu_realtime_events", 18).get()).longValue();
      }
      case 10: { // ATTRIBUTION_URI_SCHEME — default "https"
        List flags = Flags.list;
        s3_2.A.get();
        // String reads call u with the number first and the default last, the reverse of the order
        // used by the Long reads through t. Cases 11, 12 and 14 to 17 follow this shape too.
        return (String) t3_2.a.u(60, "measurement.rb.attribution.uri_scheme", "https").get();
      }
      case 11: { // ATTRIBUTION_URI_AUTHORITY — default "google-analytics.com"
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
      }
      case 12: { // ATTRIBUTION_URI_PATH — default "privacy-sandbox/register-app-conversion"
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
      }
      case 13: { // ENGAGEMENT_INTERVAL — default 3600000L (1 h)
        List flags = Flags.list;
        s3_2.A.get();
        return (Long) t3_2.a.t(3600000L, "measurement.session.engagement_interval", 12).get();
      }
      case 14: { // ATTRIBUTION_APP_ALLOWLIST — default ""
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(32, "measurement.rb.attribution.app_allowlist", "").get();
      }
      case 15: { // ATTRIBUTION_USER_PROPERTIES — default "_npa,npa|_fot,fot"
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
      }
      case 16: { // ATTRIBUTION_EVENT_PARAMS — default "value|currency"
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(13, "measurement.rb.attribution.event_params", "value|currency").get();
      }
      case 17: { // ATTRIBUTION_QUERY_PARAMETERS_TO_REMOVE — default ""
        List flags = Flags.list;
        s3_2.A.get();
        return (String) t3_2.a.u(59, "measurement.rb.attribution.query_parameters_to_remove", "").get();
      }
      case 18: { // MAX_BATCH_SIZE — default 65536
        List flags = Flags.list;
        s3_2.A.get();
        // The default matches MAX_BUNDLE_SIZE, but the key and number differ, so each flag is read
        // and overridden on its own.
        return (int) ((Long) t3_2.a.t(65536L, "measurement.upload.max_batch_size", 75).get()).longValue();
      }
      case 19: { // ATTRIBUTION_MAX_QUEUE_TIME — default 864000000L
        List flags = Flags.list;
        s3_2.A.get();
        return (Long) t3_2.a.t(864000000L, "measurement.rb.attribution.max_queue_time", 57).get();
      }
      case 20: { // ATTRIBUTION_MAX_RETRY_DELAY_SECONDS — default 16
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            16L, "measurement.rb.attribution.max_retry_delay_seconds", 54).get()).longValue();
      }
      case 21: { // ATTRIBUTION_MIN_TIME_AFTER_BOOT_SECONDS — default 90
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            90L, "measurement.rb.attribution.client.min_time_after_boot_seconds", 55).get()).longValue();
      }
      case 22: { // ATTRIBUTION_MAX_TRIGGER_URIS_QUERIED_AT_ONCE — default 0
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once", 25).get()).longValue();
      }
      case 23: { // MAX_TRIGGER_REGISTRATIONS_PER_DAY — default 1000
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            1000L, "measurement.rb.max_trigger_registrations_per_day", 24).get()).longValue();
      }
      case 24: { // BUNDLE_FOR_ALL_APPS_ON_BACKGROUNDED — default true
        List flags = Flags.list;
        s3_2.A.get();
        // Boolean reads call s with the number first and the default last. The cast throws
        // ClassCastException if get() yields another type. Cases 25 and 27 use the same shape.
        return (Boolean) t3_2.a.s(
            2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
      }
      case 25: { // NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED — default true
        List flags = Flags.list;
        s3_2.A.get();
        return (Boolean) t3_2.a.s(
            31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
      }
      case 26: { // ATTRIBUTION_NOTIFY_APP_DELAY_MILLIS — default 3000
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(
            3000L, "measurement.rb.attribution.notify_app_delay_millis", 30).get()).longValue();
      }
      case 27: { // DEFAULT_FLAG_VALUES — default true
        List flags = Flags.list;
        s3_2.A.get();
        return (Boolean) t3_2.a.s(
            10, "measurement.config.default_flag_values", true).get();
      }
      case 28: { // LEGACY_SESSION_TTL — default 3600000L, key "45769094"
        List flags = Flags.list;
        s3_2.A.get();
        // The key here is a string of digits rather than a dotted measurement name, and it is
        // passed exactly as written.
        return (Long) t3_2.a.t(3600000L, "45769094", 11).get();
      }
      // Besides 29, this branch takes every kind the switch does not list, including negative
      // values and values above 29. A mistyped kind therefore silently reads this flag instead of
      // failing, and a new constant needs its own case to avoid landing here.
      default: { // MAX_BUNDLE_SIZE (29) — default 65536
        List flags = Flags.list;
        s3_2.A.get();
        return (int) ((Long) t3_2.a.t(65536L, "measurement.upload.max_bundle_size", 66).get()).longValue();
      }
    }
  }
}
