/*
 * Checks the scheduler config's back-off arithmetic and the value type behind it. The config
 * helper builds a config with a clock fixed at 0 and one ConfigValueImpl for a single priority.
 * NetworkRetryTaskTest reuses that helper, so the delays asserted here also fix the latency of its
 * rescheduled jobs.
 */
package app.scheduler.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class SchedulerConfigTest {
    static SchedulerConfig config(r6.f_2 priority, long delta, long max) {
        HashMap values = new HashMap();
        values.put(priority, new ConfigValueImpl(delta, max, Collections.emptySet()));
        return new SchedulerConfigImpl(() -> 0L, values);
    }

    @Test
    public void uploadBackOffGrowsAndIsClamped() {
        SchedulerConfig config = config(r6.f_2.HIGHEST, 1000, 86_400_000);
        // Attempt 1 gives the base delta of 1000, attempt 2 gives 4000 and attempt 3 gives 10905.
        assertEquals(1000, config.computeDelay(r6.f_2.HIGHEST, 0, 1));
        assertEquals(4000, config.computeDelay(r6.f_2.HIGHEST, 0, 2));
        assertEquals(10905, config.computeDelay(r6.f_2.HIGHEST, 0, 3));
        // A second argument of 5000 lifts the attempt-1 delay from 1000 to 5000, so with the clock
        // at 0 that argument acts as a floor.
        assertEquals(5000, config.computeDelay(r6.f_2.HIGHEST, 5000, 1));
        // When delta already equals the one-day cap, attempt 2 is clamped to the cap rather than
        // growing.
        assertEquals(86_400_000, config(r6.f_2.HIGHEST, 86_400_000, 86_400_000).computeDelay(r6.f_2.HIGHEST, 0, 2));
    }

    @Test
    public void configValuesCompareByValueAndNameWhatIsMissing() {
        ConfigValueBuilderImpl builder = new ConfigValueBuilderImpl();
        builder.delta = 1000L;
        builder.maxAllowedDelay = 86_400_000L;
        builder.flags = Set.of(JobFlag.DEVICE_IDLE);
        ConfigValueImpl value = builder.build();
        ConfigValueImpl same = new ConfigValueImpl(1000, 86_400_000, Set.of(JobFlag.DEVICE_IDLE));
        assertEquals(same, value);
        assertEquals(same.hashCode(), value.hashCode());
        assertNotEquals(new ConfigValueImpl(1000, 1, Set.of(JobFlag.DEVICE_IDLE)), value);
        assertEquals("ConfigValue{delta=1000, maxAllowedDelay=86400000, flags=[DEVICE_IDLE]}", value.toString());

        ConfigValueBuilderImpl partial = new ConfigValueBuilderImpl();
        partial.maxAllowedDelay = 1L;
        // The builder lists every unset required property, separated by spaces, in a single
        // IllegalStateException.
        assertEquals("Missing required properties: delta flags",
                assertThrows(IllegalStateException.class, partial::build).getMessage());
        // Both constructor arguments are rejected when null, each with its own message.
        assertEquals("Null clock", assertThrows(NullPointerException.class,
                () -> new SchedulerConfigImpl(null, new HashMap())).getMessage());
        assertEquals("Null values", assertThrows(NullPointerException.class,
                () -> new SchedulerConfigImpl(() -> 0L, null)).getMessage());
    }
}
