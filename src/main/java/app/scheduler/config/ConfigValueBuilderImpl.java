package app.scheduler.config;

import java.util.Set;

public final class ConfigValueBuilderImpl extends SchedulerConfig.ConfigValue.ConfigValueBuilder {
  public Long delta;
  public Long maxAllowedDelay;
  public Set flags;

  public final ConfigValueImpl build() {
    // Collects every unset name so that one message lists them all.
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
    if (!missing.isEmpty()) {
      o9.a_2.v("Missing required properties:" + missing);
      // Not reached: v throws IllegalStateException with the message.
      return null;
    }
    return new ConfigValueImpl(
        this.delta,
        this.maxAllowedDelay,
        this.flags);
  }

}
