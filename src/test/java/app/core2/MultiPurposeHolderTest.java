/*
 * Exercises MultiPurposeHolder, whose constructor overloads each select a different role, against
 * Android shadows and small fakes. Each test builds one role and checks it alone: config lookup
 * across two preference files, RSA key wrapping through FakeAndroidKeyStore, and emoji-aware
 * deletion with a cached glyph check. Further tests cover motion-event tracking, backend lookup,
 * settings caching, stack-trace trimming, a codec adapter and manifest filtering by stream keys.
 * The rest cover RTSP response handling, fragment lifecycle dispatch and animated-image decoding.
 * The tests share only the application context and, through the keystore fake, its static key map.
 */
package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.datatransport.cct.CctBackendFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.Key;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import crash.CrashWorkers;
import crashstore.ContextBoundStore;
import emoji.GlyphChecker;
import emoji.GlyphMetadata;
import emoji.GlyphSpan;
import encoding.Options;
import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentTransaction;
import holder.ValueHolder;
import imaging.TrimStrategy;
import loading.ResponseParser;
import manifest.StreamManifest;
import playlist.ParserFactory;
import rtsp.MediaEntry;
import rtsp.SdpInfo;
import rtsp.SessionListener;
import rtsp.SessionPeriod;
import settings.SettingsController;
import settingsdata.AppIdentity;
import settingsdata.SettingsData;
import settingsdata.SettingsStore;
import storage.StorageOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import trace.TraceTrimmer;
import tracks.FixedTrackSink;

@RunWith(RobolectricTestRunner.class)
public class MultiPurposeHolderTest {
    /**
     * The Robolectric application, fresh for each test, so preferences written in one test don't
     * reach another.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void secureStorageConfigurationPrefersThePrefixedFile() {
        // Both files hold key a, and the prefixed file must win; key b exists only in the
        // unprefixed file, so it must be found there.
        context.getSharedPreferences("FlutterSecureStorageConfiguration:FlutterSecureStorage", 0).edit().putString("a", "own").commit();
        context.getSharedPreferences("FlutterSecureStorageConfiguration", 0).edit().putString("a", "shared").putString("b", "shared").commit();
        MultiPurposeHolder config = new MultiPurposeHolder(context, "FlutterSecureStorage");
        assertEquals("own", config.getStringPref("a"));
        assertEquals("shared", config.getStringPref("b"));
        // A key found in neither file reads as null.
        assertNull(config.getStringPref("c"));
    }

    @Test
    public void rsaOaepWrapsAndUnwrapsTheStorageKey() throws Exception {
        // Must run before the holder is built, because the holder looks up the AndroidKeyStore
        // provider.
        FakeAndroidKeyStore.install();
        MultiPurposeHolder cipher = new MultiPurposeHolder(context, new StorageOptions("_t"));
        // The alias joins the package name, a fixed stem and the StorageOptions suffix, so "_t"
        // gives a key separate from the default one.
        assertEquals(context.getPackageName() + ".FlutterSecureStoragePluginKeyOAEP_t", cipher.primary);
        SecretKey aes = KeyGenerator.getInstance("AES").generateKey();
        byte[] wrapped = cipher.wrap(aes);
        // A second holder built with the same suffix can unwrap, which shows the private key is
        // found in the store by alias rather than held by the first instance.
        Key back = new MultiPurposeHolder(context, new StorageOptions("_t")).unwrap(wrapped);
        assertEquals("AES", back.getAlgorithm());
        assertArrayEquals(aes.getEncoded(), back.getEncoded());
        cipher.deleteKey();
        // Once the alias is deleted, unwrapping fails with an exception that names the missing
        // alias.
        Exception gone = assertThrows(Exception.class, () -> cipher.unwrap(wrapped));
        assertTrue(gone.getMessage().startsWith("No key found under alias"));
    }

    @Test
    public void emojiIsDeletedWholeAndGlyphChecksAreCached() {
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // Cursor 4 sits right after the two-char emoji span, so backspace removes the whole span.
        assertTrue(MultiPurposeHolder.deleteSpanOnKey(emojiText(4), del, true));
        SpannableStringBuilder atStart = emojiText(2);
        // Forward delete with the cursor at the span's start removes both chars, leaving abcd;
        // this call passes false where the backspace calls pass true.
        assertTrue(MultiPurposeHolder.deleteSpanOnKey(atStart, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL), false));
        assertEquals("abcd", atStart.toString());
        SpannableStringBuilder inside = emojiText(3);
        // A cursor inside the surrogate pair still deletes the whole span.
        assertTrue(MultiPurposeHolder.deleteSpanOnKey(inside, del, true));
        assertEquals("abcd", inside.toString());
        // Each of these leaves the text alone: backspace at 2 has plain text before it, false
        // turns backspace at 4 off, and with shift held the key is left to normal handling.
        assertFalse(MultiPurposeHolder.deleteSpanOnKey(emojiText(2), del, true));
        assertFalse(MultiPurposeHolder.deleteSpanOnKey(emojiText(4), del, false));
        assertFalse(MultiPurposeHolder.deleteSpanOnKey(emojiText(4), new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), true));

        MultiPurposeHolder checker = new MultiPurposeHolder(new ja.z(null, null), new TrimStrategy(0), new GlyphChecker());
        GlyphMetadata metadata = new GlyphMetadata();
        metadata.buffer = ByteBuffer.allocate(16).putShort(0, (short) 4).putInt(8, 8);
        metadata.position = 8;
        // The outcome is recorded in glyphState, which is 1 after a miss; setting it to 2 makes
        // the next call return true without checking again.
        assertFalse(checker.hasGlyphForRange("x\u2603", 1, 2, metadata));
        assertEquals(1, metadata.glyphState);
        metadata.glyphState = 2;
        assertTrue(checker.hasGlyphForRange("x\u2603", 1, 2, metadata));
    }

    private static SpannableStringBuilder emojiText(int cursor) {
        // A one-emoji string: the surrogate pair occupies indices 2 and 3, covered by a span from
        // 2 to 4.
        SpannableStringBuilder text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
        text.setSpan(new GlyphSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, cursor);
        return text;
    }

    @Test
    public void motionEventsArePoppedOnceByIdAndOlderOnesDropped() {
        MultiPurposeHolder tracker = new MultiPurposeHolder();
        FrameTime first = tracker.track(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        FrameTime second = tracker.track(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 7, 8, 0));
        // Pops by the FrameTime that track returned, giving back the event whose x is 7.
        assertEquals(7f, tracker.popMotionEvent(second).getX(), 0f);
        // An event comes out only once, and popping second also discarded first, which was tracked
        // earlier.
        assertNull(tracker.popMotionEvent(second));
        assertNull(tracker.popMotionEvent(first));
    }

    @Test
    public void backendRegistryReadsTheManifestBackends() {
        javax.inject.Provider<Object> creation = () -> "creation context";
        // The 25 overload's get builds the registry; backends are read from the test manifest, and
        // an unlisted name gives null.
        ContextBoundStore registry = (ContextBoundStore) new MultiPurposeHolder(25, new ValueHolder(context, 6), creation).get();
        assertEquals("creation context", registry.creationContextFactory);
        assertTrue(registry.backends.getBackendFactory("cct") instanceof CctBackendFactory);
        assertNull(registry.backends.getBackendFactory("unknown"));
    }

    @Test
    public void crashlyticsSettingsAreCachedAndPublished() throws Exception {
        File cacheFile = new File(context.getCacheDir(), "settings.json");
        SettingsController controller = new SettingsController();
        // A store with no file serves as the parser, so a fetch yields no server settings until
        // serverSettings is set.
        controller.parser = new SettingsStore(null);
        controller.cache = new SettingsStore(cacheFile);
        controller.identity = new AppIdentity("instance-1");
        controller.context = context;
        TaskCompletionSource pending = new TaskCompletionSource();
        controller.pendingResult.set(pending);
        MultiPurposeHolder fetch = new MultiPurposeHolder(0, new CrashWorkers(), controller);

        // With no server settings the task resolves to null and nothing is written to the cache
        // file.
        assertNull(fetch.then((Object) null).getResult());
        assertFalse(cacheFile.exists());

        controller.serverSettings = new JSONObject("{\"cache_duration\":60}");
        long before = System.currentTimeMillis();
        fetch.then((Object) null);
        JSONObject cached = new JSONObject(new String(Files.readAllBytes(cacheFile.toPath())));
        // cache_duration 60 counts seconds: expires_at is at least the time before the fetch plus
        // 60 000 ms.
        assertTrue(cached.getLong("expires_at") >= before + 60_000);
        assertEquals("instance-1", context.getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", null));
        // The pending source is completed with the same settings object that was set as current,
        // and it carries the cached expiry.
        assertSame(controller.currentSettings.get(), pending.getTask().getResult());
        assertEquals(cached.getLong("expires_at"), ((SettingsData) pending.getTask().getResult()).expiresAtMillis);
    }

    @Test
    public void longStackTracesAreTrimmedMiddleOut() {
        StackTraceElement[] trace = new StackTraceElement[3000];
        for (int i = 0; i < trace.length; i++) trace[i] = new StackTraceElement("C", "m" + i, "F", i);
        TraceTrimmer firstTwoThousand = elements -> java.util.Arrays.copyOf(elements, 2000);
        // Each strategy in the array is applied in turn; this one keeps the first 2000 elements.
        MultiPurposeHolder trimmer = new MultiPurposeHolder(new TraceTrimmer[]{firstTwoThousand});
        StackTraceElement[] trimmed = trimmer.trim(trace);
        // 2000 still exceeds 1024, so the middle is cut: index 511 holds m511 and the last index
        // holds m1999, so 512 elements are kept from each end.
        assertEquals(1024, trimmed.length);
        assertEquals("m511", trimmed[511].getMethodName());
        assertEquals("m1999", trimmed[1023].getMethodName());
        StackTraceElement[] shortTrace = java.util.Arrays.copyOf(trace, 1024);
        // A trace of 1024 or fewer elements comes back as the very same array, not a copy.
        assertSame(shortTrace, trimmer.trim(shortTrace));
    }

    @Test
    public void codecAdapterRunsBuffersThroughTheCodec() throws Exception {
        // The shadow decoder copies each input buffer to the output, so three bytes in give an
        // output of size 3.
        ShadowMediaCodec.addDecoder("audio/x-test", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x-test");
        codec.configure(MediaFormat.createAudioFormat("audio/x-test", 44100, 1), null, null, 0);
        codec.start();
        MultiPurposeHolder adapter = new MultiPurposeHolder(codec, null);
        int input = adapter.dequeueInputBufferIndex();
        adapter.getInputBuffer(input).put(new byte[]{1, 2, 3});
        adapter.queueInputBuffer(input, 3, 10, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int output = adapter.dequeueOutputBufferIndex(info);
        // The first dequeue may report a format change before any buffer arrives; the format is
        // checked and the dequeue repeated.
        if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            assertEquals("audio/x-test", adapter.getOutputFormat().getString(MediaFormat.KEY_MIME));
            output = adapter.dequeueOutputBufferIndex(info);
        }
        assertTrue(output >= 0);
        assertEquals(3, info.size);
        adapter.releaseOutputBuffer(output);
        adapter.release();
    }

    @Test
    public void streamKeysFilterTheParsedManifest() throws Exception {
        List<Object> copiedWith = new java.util.ArrayList<>();
        StreamManifest copy = keys -> null;
        StreamManifest manifest = keys -> {
            copiedWith.add(keys);
            return copy;
        };
        ResponseParser parser = (uri, input) -> manifest;
        // With stream keys the parsed manifest is replaced by its copy for those keys; with no
        // keys it is returned untouched.
        assertSame(copy, new MultiPurposeHolder(15, parser, List.of("k")).parse(Uri.EMPTY, null));
        assertSame(manifest, new MultiPurposeHolder(15, parser, List.of()).parse(Uri.EMPTY, null));
        ParserFactory factory = new ParserFactory() {
            @Override
            public ResponseParser createParser(playlist.VariantList variants, playlist.SegmentList previous) {
                return parser;
            }

            @Override
            public ResponseParser createDefaultParser() {
                return parser;
            }
        };
        // The factory wrapper applies the same filtering to the parsers from both factory methods.
        MultiPurposeHolder hls = new MultiPurposeHolder(15, factory, List.of("k"));
        assertSame(copy, hls.createParser(new playlist.VariantList(), null).parse(Uri.EMPTY, null));
        assertSame(copy, hls.createDefaultParser().parse(Uri.EMPTY, null));
        // One copy is made per parse that had keys: the first direct parse and the two factory
        // parsers.
        assertEquals(List.of(List.of("k"), List.of("k"), List.of("k")), copiedWith);
    }

    @Test
    public void rtspDescribeAndSeekResponsesMoveTheSession() {
        SessionPeriod period = new SessionPeriod();
        SessionListener listener = new SessionListener(period);
        v1.n_2 client = new v1.n_2(listener, null, Uri.parse("rtsp://host/stream"), null);
        MultiPurposeHolder responses = new MultiPurposeHolder(client);

        // Of the four media, the unknown encoding is skipped, leaving two loaders; the second
        // carries track id 1 and the opus entry.
        responses.configureTracksFromSdp(describe("npt=0-10", "h264", "X-UNKNOWN", "opus"));
        assertEquals(2, period.loaders.size());
        assertEquals(1, period.loaders.get(1).loadInfo.trackId);
        assertEquals("opus", period.loaders.get(1).loadInfo.track.media.rtpMap.encoding);
        assertTrue(client.tracksReady);
        // A range of 0 to 10 seconds publishes 10 000 000 microseconds, followed by the flags true
        // and false.
        assertArrayEquals(new Object[]{10_000_000L, true, false}, period.sourceHolder.published);

        SessionListener live = new SessionListener(new SessionPeriod());
        new MultiPurposeHolder(new v1.n_2(live, null, Uri.EMPTY, null)).configureTracksFromSdp(describe("npt=now-", "L16"));
        // An open-ended "now-" range publishes no fixed duration and flips both flags.
        assertArrayEquals(new Object[]{-9223372036854775807L, false, true}, ((SessionPeriod) live.period).sourceHolder.published);

        new MultiPurposeHolder(new v1.n_2(listener, null, Uri.EMPTY, null)).configureTracksFromSdp(describe("bad", "h264"));
        // A range that isn't in npt form reports a format error to the listener instead of
        // throwing.
        assertEquals("SDP format error.", listener.errorMessage);
        new MultiPurposeHolder(new v1.n_2(listener, null, Uri.EMPTY, null)).configureTracksFromSdp(describe("npt=0-1", "X-UNKNOWN"));
        // When every track is unsupported, the listener gets a no-playable-track error.
        assertEquals("No playable track.", listener.errorMessage);

        client.N = 2;
        client.R = 5_000_000;
        // Completing a seek decrements N from 2 to 1 and records the play request in milliseconds,
        // so 5 000 000 becomes 5000.
        responses.completeSeek();
        assertEquals(1, client.N);
        assertEquals(5000, client.playRequestedAtMs);
        // A second completion with N at 1 fails with IllegalStateException.
        assertThrows(IllegalStateException.class, responses::completeSeek);

        FixedTrackSink sink = new FixedTrackSink();
        MultiPurposeHolder output = new MultiPurposeHolder(22, sink, period);
        assertSame(sink, output.track(3, 1));
        output.endTracks();
        // endTracks posts to the main looper, so prepared only becomes true once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(period.prepared);
    }

    private static MultiPurposeHolder describe(String range, String... encodings) {
        SdpInfo sdp = new SdpInfo();
        sdp.attributes.put("range", range);
        for (String encoding : encodings) sdp.media.add(new MediaEntry(encoding));
        // Each call builds a fresh SDP with one range attribute and one media entry per encoding,
        // in the order given.
        return new MultiPurposeHolder(21, "headers", sdp);
    }

    @Test
    public void fragmentLifecycleIsDispatchedUpToTheParentManager() {
        fragment.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(fragment.FragmentActivity.class).get();
        Fragment parent = new Fragment();
        parent.manager = activity.getSupportFragmentManager();
        FragmentManager child = new FragmentManager(activity);
        child.parent = parent;
        Fragment fragment = new Fragment();
        // The child manager has the parent fragment as its parent, so the added fragment reaches
        // the activity through the parent's manager.
        new FragmentTransaction(child).add(0, fragment, "f").commit(false, false);
        assertTrue(child.executePendingTransactions(false));
        assertSame(activity, fragment.getActivity());
        assertSame(fragment, child.findFragmentByTag("f"));
        ((CopyOnWriteArrayList<Object>) parent.manager.lifecycleDispatcher.secondary).add(new Object());
        assertThrows(IllegalStateException.class, () -> child.lifecycleDispatcher.onFragmentResumed(fragment, false));
    }

    @Test
    public void nonAnimatedImagesAreRejected() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A still 4x4 PNG decodes to a plain drawable, which the animated path rejects with an
        // IOException.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        IOException e = assertThrows(IOException.class, () -> MultiPurposeHolder.decodeAnimatedImage(
                ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), 100, 10, new Options()));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Received unexpected drawable type for animated image"));
    }
}
