/*
 * Immutable value pairing a clock with the per-priority config map that computeDelay reads; both
 * are required.
 */
package app.scheduler.config;

import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {
  public final d7.a_2 clock;
  public final Map values;

  public SchedulerConfigImpl(d7.a_2 clock, Map values) {
    // A null clock or null values is rejected: h2.p_2.m receives the message, and if it returns,
    // throw null raises NullPointerException.
    if (clock == null) {
      h2.p_2.m("Null clock");
      throw null;
    }
    this.clock = clock;
    if (values == null) {
      h2.p_2.m("Null values");
      throw null;
    }
    this.values = values;
  }

  @Override
  public final d7.a_2 getClock() {
    return clock;
  }

  @Override
  public final Map getValues() {
    return values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any SchedulerConfig whose getters return an equal clock and equal values; hashCode
    // mixes the same two fields.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.getClock()))
           && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.clock.hashCode();
    h$ *= 1000003;
    h$ ^= this.values.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock + ", "
        + "values=" + values
        + "}";
  }

}
