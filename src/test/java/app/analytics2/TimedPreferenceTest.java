/*
 * Checks TimedPreference in two roles: as a stored long that outlives its instance, and as a
 * playback clock driven by an injected time source. As a clock, its position is its base plus the
 * elapsed ticks times 1000 times the speed.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlaybackParameters;

@RunWith(RobolectricTestRunner.class)
public class TimedPreferenceTest {
    /**
     * Each test runs on a fresh instance, so the clock starts at 5000 every time. The lambdas read
     * this field live, so advancing it moves their time.
     */
    private long now = 5000;

    @Test
    public void keepsOneLongInTheMeasurementPreferences() {
        ClientState state = new ClientState(RuntimeEnvironment.getApplication());
        TimedPreference lastUpload = new TimedPreference(state, "last_upload", 0);
        assertEquals(0, lastUpload.getValue());
        lastUpload.putValue(5);
        assertEquals(5, lastUpload.getValue());
        // A new instance over the same state reads 5, so putValue writes to the state and does not
        // just keep the value in the instance.
        assertEquals(5, new TimedPreference(state, "last_upload", 0).getValue());
    }

    @Test
    public void playbackClockRunsFromItsBase() {
        TimedPreference clock = new TimedPreference(() -> now);
        clock.setBaseValue(1000);
        now += 50;
        // Ticks before startTimer are not counted: the 50 leave the base unchanged.
        assertEquals(1000, clock.getCurrentPosition());
        clock.startTimer();
        now += 200;
        // 1000 + 200 × 1000 = 201000.
        assertEquals(201000, clock.getCurrentPosition());
    }

    @Test
    public void speedChangeKeepsThePositionAndCountsFaster() {
        TimedPreference clock = new TimedPreference(() -> now);
        clock.startTimer();
        now += 100;
        clock.setPlaybackParameters(new PlaybackParameters(2f));
        // 100 ticks at normal speed give 100 × 1000 = 100000, and the speed change keeps that
        // position.
        assertEquals(100000, clock.getCurrentPosition());
        now += 300;
        clock.startTimer();
        // A second startTimer while running does not reset the clock: 100000 + 300 × 1000 × 2 =
        // 700000.
        assertEquals(700000, clock.getCurrentPosition());
    }
}
