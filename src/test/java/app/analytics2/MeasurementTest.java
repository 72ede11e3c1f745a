/*
 * Covers flag values, sessions, engagement time and trigger retries on a fresh AppContext for each
 * test. Config flags read their defaults unless ConfigSource.MEASUREMENT holds an override, and
 * @After clears the overrides so tests don't leak into each other. Session and tick work must run
 * on the worker, so it goes through MeasurementServiceTest.onWorker. Logged events land in
 * serviceOwner.events as arrays whose second element is the name and third the params.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.t3_2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import config.ConfigSource;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    AppContext app;

    @Before
    public void start() {
        app = new AppContext(RuntimeEnvironment.getApplication(), "1:123:android:abc");
    }

    @After
    public void clearOverrides() {
        ConfigSource.MEASUREMENT.values.clear();
    }

    private Object[] event(int index) {
        return app.serviceOwner.events.get(index);
    }

    @Test
    public void eachFlagReadsItsDefaultOrItsOverride() throws Exception {
        for (Class<?> type : List.of(ConfigFlag.class, CoreConfigFlags.class, UploadConfigFlags.class, FlagSource.class)) {
            for (Field field : type.getFields()) {
                // Every public static flag of each class is read once, so a flag whose default
                // can't be produced fails under its field name.
                if (field.getType() == type) assertNotNull(field.getName(), ((FlagProvider) field.get(null)).getValue());
            }
        }
        assertEquals(50, ConfigFlag.MAX_IDS.getValue());
        assertEquals(-3.0, ConfigFlag.DOUBLE_TEST.getValue());
        assertEquals(3600000L, UploadConfigFlags.UPLOAD_FLAG_7.getValue());
        assertEquals("https://app-measurement.com/a", CoreConfigFlags.CORE_FLAG_18.getValue());
        assertEquals(10000L, FlagSource.AD_ID_CACHE_TIME.getValue());
        // Overrides are keyed by the flag's full name and stored as strings; each flag parses its
        // own type from them.
        ConfigSource.MEASUREMENT.values.put("measurement.experiment.max_ids", "7");
        ConfigSource.MEASUREMENT.values.put("measurement.rb.attribution.uuid_generation", "false");
        assertEquals(7, ConfigFlag.MAX_IDS.getValue());
        assertEquals(false, FlagSource.ATTRIBUTION_UUID_GENERATION.getValue());
        // The cache keeps the first flag made for a slot.
        assertSame(t3_2.a.t(50L, "measurement.experiment.max_ids", 21), t3_2.a.t(1L, "another.key", 21));
    }

    @Test
    public void aSessionStartsWithItsIdInSecondsAndItsReferrer() throws Exception {
        app.persistedState.sessionReferrer.set("abc");
        // The session id is the start time in seconds: 5250000 ms / 1000 = 5250.
        MeasurementServiceTest.onWorker(app, () -> app.scheduler.dispatcher.startSession(5250000L, 42L));
        assertEquals(5250L, app.serviceOwner.userProperties.get("_sid"));
        assertEquals("_s", event(0)[1]);
        assertEquals(5250L, ((Bundle) event(0)[2]).getLong("_sid"));
        // Because a referrer is set, a second event follows the session start and carries the
        // referrer under _ffr.
        assertEquals("_ssr", event(1)[1]);
        assertEquals("abc", ((Bundle) event(1)[2]).getString("_ffr"));
        assertEquals(5250L, app.persistedState.sessionId.get());
        assertFalse(app.persistedState.newSessionPending.get());
    }

    @Test
    public void aTickAfterTheTimeoutStartsANewSessionOnTheWorkerOnly() throws Exception {
        // Called off the worker, onTick throws; the same call through onWorker runs.
        assertThrows(IllegalStateException.class, () -> app.scheduler.dispatcher.onTick(1000L, 1L));
        MeasurementServiceTest.onWorker(app, () -> app.scheduler.dispatcher.onTick(1000L, 1L));
        // A tick at 1000 ms starts no session.
        assertTrue(app.serviceOwner.events.isEmpty());
        MeasurementServiceTest.onWorker(app, () -> app.scheduler.dispatcher.onTick(3000000L, 2L));
        assertEquals("_s", event(0)[1]);
        // A tick at 3000000 ms starts one, with id 3000000 / 1000 = 3000.
        assertEquals(3000L, app.serviceOwner.userProperties.get("_sid"));
        // Measurement off: the session waits, still pending.
        app.enabled = false;
        MeasurementServiceTest.onWorker(app, () -> app.scheduler.dispatcher.onTick(6000000L, 3L));
        // No second _s is logged; the session stays pending until measurement is enabled again.
        assertEquals(1, app.serviceOwner.events.size());
        assertTrue(app.persistedState.newSessionPending.get());
    }

    @Test
    public void engagementTimeCountsFromTheSchedulersStart() {
        // A fresh scheduler has its last time equal to its start time, so the first engagement
        // counts from the start.
        assertEquals(app.scheduler.timer.startTime, app.scheduler.timer.lastTime);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.scheduler.timer.task.run();
        assertEquals("_e", event(0)[1]);
        // After the clock moves 3 s, running the timer's task logs _e with _et = 3000 ms.
        assertEquals(3000L, ((Bundle) event(0)[2]).getLong("_et"));
    }

    @Test
    public void triggerRegistrationRetriesWithADoublingDelayThenResets() throws Exception {
        TimedIdentifier trigger = new TimedIdentifier(1000L, "trigger", 1);
        ChannelHandler retry = new ChannelHandler(trigger, app.serviceOwner, 0, false);
        List<Long> delays = new ArrayList<>();
        MeasurementServiceTest.onWorker(app, () -> {
            for (int i = 0; i < 6; i++) {
                retry.scheduleRetry(new IllegalStateException("no ad services"));
                // Each failure doubles the delay from 1000 ms up to 16000 ms, and the sixth stays
                // at 16000.
                delays.add(app.serviceOwner.retryTask.delayMs);
            }
        });
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L, 16000L, 16000L), delays);
        // After the six retries, retryDelaySeconds reads 1 and the trigger is still pending.
        assertEquals(1, app.serviceOwner.retryDelaySeconds);
        assertTrue(app.serviceOwner.pendingTriggers().contains(trigger));
    }
}
