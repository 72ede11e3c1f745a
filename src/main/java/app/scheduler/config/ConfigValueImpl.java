/*
 * Immutable ConfigValue holding the backoff delta, the delay cap and the flag set that
 * computeDelay reads for a priority. equals, hashCode and toString all use these three fields.
 */
package app.scheduler.config;

import java.util.Set;

public final class ConfigValueImpl extends SchedulerConfig.ConfigValue {
  public final long delta;
  public final long maxAllowedDelay;
  public final Set flags;

  public ConfigValueImpl(
      long delta,
      long maxAllowedDelay,
      Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final long getDelta() {
    return delta;
  }

  @Override
  public final Set getFlags() {
    return flags;
  }

  @Override
  public final long getMaxAllowedDelay() {
    return maxAllowedDelay;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig.ConfigValue) {
      SchedulerConfig.ConfigValue that = (SchedulerConfig.ConfigValue) o;
      // Any ConfigValue can match, not only this class, because the other side is compared through
      // its getters.
      return (this.delta == that.getDelta())
           && (this.maxAllowedDelay == that.getMaxAllowedDelay())
           && (this.flags.equals(that.getFlags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by xoring its high and low 32 bits, the same result Long.hashCode
    // gives.
    h$ ^= (int) ((this.delta >>> 32) ^ this.delta);
    h$ *= 1000003;
    h$ ^= (int) ((this.maxAllowedDelay >>> 32) ^ this.maxAllowedDelay);
    h$ *= 1000003;
    // Relies on flags being non-null, which build ensures before calling the constructor.
    h$ ^= this.flags.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConfigValue{"
        + "delta=" + delta + ", "
        + "maxAllowedDelay=" + maxAllowedDelay + ", "
        + "flags=" + flags
        + "}";
  }

}
