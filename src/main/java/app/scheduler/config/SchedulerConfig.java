package app.scheduler.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class SchedulerConfig {

  /**
   * Returns the delay for the given attempt: an exponential backoff from the priority's delta,
   * at least the time until minTimestamp and at most the maximum allowed delay.
   */
  public final long computeDelay(r6.f_2 priority, long minTimestamp, int attemptNumber) {
    long possibleDelay = minTimestamp - getClock().a();
    // priority must have an entry in the map, or getDelta throws NullPointerException.
    ConfigValue configValue = (ConfigValue) getValues().get(priority);
    long delta = configValue.getDelta();
    int triesSoFar = attemptNumber - 1;
    long logBase = delta > 1L ? delta : 2L;

    // Example: delta 1000 and attempt 3 give pad 1.21, so 9 × 1000 × 1.21 ≈ 10905 before the
    // clamps; on attempt 1, log(0) makes pad 1.
    double pad = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * triesSoFar));

    return Math.min(Math.max((long) (Math.pow(3.0, triesSoFar) * delta * pad), possibleDelay),
        configValue.getMaxAllowedDelay());
  }

  public abstract d7.a_2 getClock();

  public abstract Map getValues();

  public static class SchedulerConfigBuilder {
    public d7.a_2 clock;
    public HashMap values = new HashMap<>();
  }

  public abstract static class ConfigValue {

    public abstract long getDelta();

    public abstract Set getFlags();

    public abstract long getMaxAllowedDelay();

    public abstract static class ConfigValueBuilder {

    }
  }
}
