/*
 * Drives DispatchRunnable directly through a small run helper that builds it with an opcode and
 * two operands and runs it on the calling thread, then checks what each opcode leaves on the
 * objects it was given. Network detection is faked through Robolectric's ConnectivityManager and
 * TelephonyManager shadows. Wake-lock release is polled with Dart.await. The component, player and
 * plugin cases read back fields or recorded lists. Tests share nothing but the application
 * context; each one builds its own operands.
 */
package app.scheduler.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.EventChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.analytics2.ChannelHandler;
import vn.brirobex.meet.Dart;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs synchronously, so any effect that is not handed to another thread or looper is visible
     * as soon as this returns.
     */
    private static void run(int opcode, Object first, Object second) {
        new DispatchRunnable(opcode, first, second).run();
    }

    /**
     * Sets the active network, with a negative type meaning no network at all, then asks opcode 12
     * to classify it. The monitor is built with Runnable::run as its executor, so its result is
     * stored before this method returns.
     */
    private int networkType(int type, int subtype) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        f1.t_2 monitor = new f1.t_2(Runnable::run);
        run(12, new f1.s_2(monitor, 0), context);
        return monitor.networkType;
    }

    @Test
    public void networkTypeDetection() {
        assertEquals(2, networkType(ConnectivityManager.TYPE_WIFI, 0));
        // LTE on API 31+: the display info tells 4G (5) from 5G non-standalone (10).
        shadowOf(context.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE));
        // Must follow the display-info setup above: with OVERRIDE_NETWORK_TYPE_NONE the LTE
        // subtype yields 5 rather than 10.
        assertEquals(5, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(9, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR));
        assertEquals(3, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals(7, networkType(ConnectivityManager.TYPE_ETHERNET, 0));
        // No active network yields 1, and this call also leaves the connectivity shadow empty for
        // the broadcast check below.
        assertEquals(1, networkType(-1, 0));
        // Registered (11), the receiver reads the type again on each connectivity change.
        f1.t_2 monitor = new f1.t_2(Runnable::run);
        run(11, monitor, context);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the monitor's field is read. The value is 1 because networkType(-1, 0) left no active
        // network.
        ShadowLooper.idleMainLooper();
        assertEquals(1, monitor.networkType);
    }

    @Test
    public void theWakeLockIsReleasedOnItsOwnThread() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WAKE_LOCK);
        ChannelHandler holder = new ChannelHandler(context, 0);
        // Acquires the lock, which needs the WAKE_LOCK permission granted above; the lock object
        // is then read back from holder.second.
        ChannelHandler.updateWakeLock(holder, true, true);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) holder.second;
        assertTrue(lock.isHeld());
        f1.n0_2 owner = new f1.n0_2();
        owner.a = holder;
        run(13, owner, new AtomicBoolean(false));
        // With a false flag, opcode 13 leaves the lock held.
        assertTrue(lock.isHeld());
        run(13, owner, new AtomicBoolean(true));
        // A true flag releases the lock, but on another thread, so Dart.await polls until isHeld
        // turns false instead of asserting at once.
        assertTrue(Dart.await(() -> !lock.isHeld()));
    }

    @Test
    public void firebaseComponentsAreProvidedOnceAndQueuedUntilReady() throws Exception {
        e9.q_2 optional = new e9.q_2();
        List<da.b_2> provided = new ArrayList<>();
        optional.a = provided::add;
        da.b_2 provider = () -> "component";
        // Opcode 7 hands the provider once to the consumer in optional.a. A second provide on the
        // same object throws IllegalStateException.
        run(7, optional, provider);
        assertEquals(List.of(provider), provided);
        assertThrows(IllegalStateException.class, () -> run(7, optional, provider));

        e9.p_2 lazySet = new e9.p_2();
        // While lazySet.b is null, opcode 8 only queues the provider in lazySet.a. Once b is set,
        // the provider's value is added to b directly.
        run(8, lazySet, provider);
        assertTrue(lazySet.a.contains(provider));
        lazySet.b = new java.util.HashSet();
        run(8, lazySet, provider);
        assertTrue(lazySet.b.contains("component"));

        androidx.datastore.preferences.protobuf.q_2 completer = new androidx.datastore.preferences.protobuf.q_2(new f9.h_2());
        // Opcode 21 calls the Callable and completes the wrapped future with its result.
        run(21, (java.util.concurrent.Callable<Object>) () -> "done", completer);
        assertEquals("done", ((f9.h_2) completer.wrapped).get());
    }

    @Test
    public void playerUpdatesCarryTheVideoSizeAndThePlaybackInfo() {
        j1.h0_2 player = new j1.h0_2();
        f2.g0_2 listener = new f2.g0_2();
        listener.b = new j1.d0_2();
        listener.b.z = player;
        c1.k1_2 size = new c1.k1_2(1280, 720);
        // Opcode 17 stores the size on the player and sends event 25 through player.n.
        run(17, listener, size);
        assertSame(size, player.f0);
        assertEquals(25, player.n.sent.get(0)[0]);

        c1.z0_2 item = new c1.z0_2(new c1.y0_2());
        j1.p1_2 playlist = new j1.p1_2(item) {
            // Overridden so that every period looked up in this playlist reports e = 500.
            public c1.x0_2 g(Object uid, c1.x0_2 period) {
                period.e = 500;
                return period;
            }
        };
        player.q.add(new j1.f0_2());
        player.h0 = new j1.k1_2();
        player.h0.a = new c1.z0_2();
        player.h0.b = new z1.i0_2("old", -1);
        player.K = 1;
        j1.m0_2 update = new j1.m0_2();
        update.a = 1;
        update.c = true;
        j1.k1_2 info = new j1.k1_2();
        info.a = playlist;
        info.b = new z1.i0_2("uid", -1);
        info.d = 2000;
        update.e = info;
        // Opcode 99 applies the playback-info update. The position recorded in lastUpdate is 2500
        // because info.d (2000) is added to the period's e (500) from the overridden g.
        run(99, player, update);
        // The first entry of player.q is refreshed with the playlist's item.
        assertSame(item, ((j1.f0_2) player.q.get(0)).b);
        assertArrayEquals(new Object[]{info, 1, true, 0, 2500L, 0, false}, player.lastUpdate);
        assertFalse(player.M);
    }

    @Test
    public void pluginResultsAndEventsAreHandedToFlutter() {
        List<Object> got = new ArrayList<>();
        // The three values reach Dart.result and the sink in the order the runs happen, which the
        // single list assertion below checks.
        run(2, new com.cloudwebrtc.webrtc.utils.AnyThreadResult(Dart.result(got)), "ok");
        EventChannel.EventSink sink = new EventChannel.EventSink() {
            @Override public void success(Object event) { got.add(event); }
            @Override public void error(String code, String message, Object details) { }
            @Override public void endOfStream() { }
        };
        run(23, sink, "event");
        run(3, new com.cloudwebrtc.webrtc.utils.AnyThreadSink(sink), "more");
        assertEquals(List.of("ok", "event", "more"), got);
    }
}
