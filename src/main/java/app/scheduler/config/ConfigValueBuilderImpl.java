/*
 * Builds a ConfigValueImpl, but only once delta, maxAllowedDelay and flags have all been set.
 */
package app.scheduler.config;

import java.util.Set;

public final class ConfigValueBuilderImpl extends SchedulerConfig.ConfigValue.ConfigValueBuilder {
  public Long delta;
  public Long maxAllowedDelay;
  public Set flags;

  public final ConfigValueImpl build() {
    String missing = "";
    if (this.delta == null) {
      missing += " delta";
    }
    if (this.maxAllowedDelay == null) {
      missing += " maxAllowedDelay";
    }
    if (this.flags == null) {
      missing += " flags";
    }
    // All missing names are reported together, each with a leading space; for example, null delta
    // and flags give the message Missing required properties: delta flags.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ConfigValueImpl(
        this.delta,
        this.maxAllowedDelay,
        this.flags);
  }

}
