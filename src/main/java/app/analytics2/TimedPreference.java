/*
 * Holds a lazily loaded long in one of two modes, chosen by the constructor. In preference mode,
 * getValue reads the SharedPreferences key once and then serves the cached copy, and putValue
 * writes through and updates the cache. In clock mode, startTimer marks the clock's
 * elapsedRealtime, and getCurrentPosition adds the scaled time since that mark to the base value.
 * Each method casts storageKey and source for its own mode, so calling it in the other mode throws
 * a ClassCastException.
 */
package app.analytics2;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import media.AudioUtil;
import media.Clock;
import playback.PlaybackParameters;
import player.PlaybackClock;

import java.util.Objects;

// Depending on the constructor, either a long value kept in shared preferences
// (storageKey is the key, source the client state) or a playback clock
// (storageKey is the clock, source the playback parameters).
public final class TimedPreference implements PlaybackClock {
    public final Object storageKey;
    public long defaultValue;
    public long cachedValue;
    public boolean loaded;
    public Object source;

    public TimedPreference( final Clock clock ) {
        this.storageKey = clock;
        this.source = PlaybackParameters.DEFAULT;
     }

    public TimedPreference( final ClientState source, final String storageKey, final long defaultValue ) {
        Objects.requireNonNull( source );
        this.source = source;
        Preconditions.checkNotEmpty( storageKey );
        this.storageKey = storageKey;
        this.defaultValue = defaultValue;
    }

    public long getValue() {
        if ( !this.loaded ) {
            this.loaded = true;
            this.cachedValue = ( (ClientState)this.source ).getSharedPreferences().getLong( (String)this.storageKey, this.defaultValue );
        }

        return this.cachedValue;
    }

    public void putValue( final long value ) {
        final SharedPreferences.Editor editor = ( (ClientState)this.source ).getSharedPreferences().edit();
        editor.putLong( (String)this.storageKey, value );
        editor.apply();
        this.cachedValue = value;
    }

    public void startTimer() {
        if ( !this.loaded ) {
            this.cachedValue = ((Clock) this.storageKey).elapsedRealtime();
            this.loaded = true;
        }
    }

    public void setBaseValue( final long baseValue ) {
        this.defaultValue = baseValue;
        if ( this.loaded ) {
            this.cachedValue = ((Clock) this.storageKey).elapsedRealtime();
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) this.source;
    }

    @Override
    public void setPlaybackParameters( final PlaybackParameters playbackParameters ) {
        // A running clock is rebased to its current position before the parameters change, so time
        // already elapsed counts at the old speed and only later time at the new one.
        if ( this.loaded ) {
            this.setBaseValue( this.getCurrentPosition() );
        }
        this.source = playbackParameters;
    }

    @Override
    public long getCurrentPosition() {
        // Before startTimer runs, the position is just the base value, which stays 0 for a
        // clock-mode instance until setBaseValue changes it.
        if ( !this.loaded ) {
            return this.defaultValue;
        }
        long value = ((Clock) this.storageKey).elapsedRealtime() - this.cachedValue;
        PlaybackParameters pp = ( (PlaybackParameters) this.source );

        // For example, with a speed other than 1 and a scale of 2: base 1000, started at 5000, now
        // 5200 gives 200 * 2 = 400 and a position of 1400.
        long elapsed = (pp.speed == 1.0F ? AudioUtil.convertDuration(value) : value * pp.scale);

        return this.defaultValue + elapsed;
    }

}
