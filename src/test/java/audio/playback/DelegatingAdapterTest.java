/*
 * Exercises `DelegatingAdapter` in the roles its constructors select, and some of the callbacks it
 * forwards to. These roles are connection-type mapping, Kotlin flow operators, Glide encoding and
 * loaders, biometric prompting and Play services glue. They also cover audio renderer events, menu
 * callbacks and dependency factories. Flow operators are built as `MultiPurposeHolder` kinds and
 * read back through a kind-6 adapter, whose `collect` must return `Unit`. Every test builds its
 * own objects and reads the app context.
 */
package audio.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import actions.ForwardAction;
import actions.StartAction;
import actions.StateAction;
import app.core2.MultiPurposeHolder;
import biometric.BiometricFragment;
import biometric.PromptViewModel;
import events.EventDispatcher;
import fragment.FragmentActivity;
import gmsclient.BaseClient;
import gmscommon.ConnectionResult;
import handlers.ErrorAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import loader.AssetOrResourceLoader;
import loader.MultiLoaderFactory;
import loader.UriLoader;
import menu.MenuBuilder;
import menu.SubMenuBuilder;
import pool.ArrayPool;
import widget.ActionMenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectionTypesFollowTheTransports() {
        // Transport 1 (Wi-Fi) with 4 (VPN) maps to "wifi" and "vpn".
        assertEquals(List.of("wifi", "vpn"), DelegatingAdapter.getConnectionTypes(network(true, 1, 4)));
        assertEquals(List.of("ethernet", "mobile", "bluetooth"), DelegatingAdapter.getConnectionTypes(network(true, 3, 0, 2)));
        // Transport 6 has no name of its own and maps to "other".
        assertEquals(List.of("other"), DelegatingAdapter.getConnectionTypes(network(true, 6)));
        // Without the internet capability the result is "none", even with a Wi-Fi transport; a
        // null capabilities object also gives "none".
        assertEquals(List.of("none"), DelegatingAdapter.getConnectionTypes(network(false, 1)));
        assertEquals(List.of("none"), DelegatingAdapter.getConnectionTypes(null));
    }

    private static NetworkCapabilities network(boolean internet, int... transports) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (int transport : transports) shadowOf(capabilities).addTransportType(transport);
        return capabilities;
    }

    /**
     * A continuation that ignores its result; the collectors here return at once, so nothing waits
     * to be resumed.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void flowOperatorsRunThroughTheMappingCollect() {
        Map<String, Object> a = Map.of("k", 1);
        Map<String, Object> b = Map.of("k", 2);
        Map<String, Object> start = Map.of("start", true);
        StartAction onStart = (collector, k) -> collector.emit(start, k);
        ErrorAction recover = (collector, error, k) -> collector.emit(Map.of("error", error.getMessage()), k);
        Flow<Object> failing = (collector, k) -> {
            collector.emit(a, k);
            throw new IllegalStateException("boom");
        };
        ForwardAction untilB = (collector, value, k) -> {
            if (value.equals(b)) return false;
            collector.emit(value, (Continuation) k);
            return true;
        };
        // Kind 17 with a recover action catches upstream failures; here upstream emits a, a, b, a
        // and never fails, so this flow is reused below as a source with a repeat in it.
        MultiPurposeHolder repeats = new MultiPurposeHolder(17, FlowKt.flowOf(a, a, b, a), recover);

        // Kind 16 emits the start action's value before the upstream values.
        assertEquals(List.of(start, a, b), collect(new MultiPurposeHolder(16, onStart, FlowKt.flowOf(a, b)), 6));
        // The failing flow emits a, then throws; kind 17 turns the exception into one error map
        // carrying its message.
        assertEquals(List.of(a, Map.of("error", "boom")), collect(new MultiPurposeHolder(17, failing, recover), 6));
        // With `StateAction`, kind 18 drops the value that repeats the one before it, so a, a, b,
        // a becomes a, b, a.
        assertEquals(List.of(a, b, a), collect(new MultiPurposeHolder(18, repeats, new StateAction()), 6));
        // Kind 19 forwards values while the action returns true and stops at b, the first false.
        assertEquals(List.of(a, a), collect(new MultiPurposeHolder(19, repeats, untilB), 6));
        // Kind 1 maps each map to its key set, so both values give {"k"}.
        assertEquals(List.of(Set.of("k"), Set.of("k")), collect(FlowKt.flowOf(a, b), 1));
    }

    private static List<Object> collect(Object flow, int kind) {
        List<Object> out = new ArrayList<>();
        FlowCollector<Object> sink = (value, k) -> {
            out.add(value);
            return Unit.INSTANCE;
        };
        // Each flow is wrapped as kind 6 and collected; every value reaches `out`, and collection
        // must finish with `Unit`.
        assertSame(Unit.INSTANCE, new DelegatingAdapter(flow, kind).collect(sink, DONE));
        return out;
    }

    @Test
    public void glideEncoderAndLoaders() throws Exception {
        ArrayPool pool = new ArrayPool();
        File file = new File(context.getCacheDir(), "encoded");
        byte[] data = new byte[100_000];
        // A non-zero last byte shows that the whole stream was copied, not just a first buffer.
        data[99_999] = 7;
        assertTrue(new DelegatingAdapter(pool, 0).encode(new ByteArrayInputStream(data), file, new encoding.Options()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The buffer borrowed from the pool is returned after encoding.
        assertEquals(1, pool.free.size());
        // A target inside a path that does not exist makes the encode return false instead of
        // throwing.
        assertFalse(new DelegatingAdapter(pool, 0).encode(new ByteArrayInputStream(data), new File(file, "no/dir"), null));

        MultiLoaderFactory factories = new MultiLoaderFactory();
        DelegatingAdapter uris = new DelegatingAdapter(context.getContentResolver(), 9);
        // The loader built below looks up its URI factory by this (model, data) pair.
        factories.factories.put(List.of(Uri.class, java.io.InputStream.class), uris);
        // Kind 7 with an `AssetManager` builds a loader whose fetchers read the named asset path.
        AssetOrResourceLoader assets = (AssetOrResourceLoader) new DelegatingAdapter(context.getAssets(), 7).build(factories);
        assertSame(context.getAssets(), assets.assetManager);
        assertEquals("a.png", ((com.bumptech.glide.load.data.k_2) assets.fetcherFactory.buildFetcher(context.getAssets(), "a.png")).assetPath);
        AssetOrResourceLoader resources = (AssetOrResourceLoader) new DelegatingAdapter(context.getResources(), 8).build(factories);
        // Kind 8 with `Resources` builds a loader that reuses the registered kind-9 URI factory.
        assertSame(uris, ((UriLoader) resources.uriLoader).factory);
        Uri image = Uri.parse("content://media/1");
        assertSame(image, ((com.bumptech.glide.load.data.a_2) uris.buildFetcher(image)).uri);
    }

    @Test
    public void biometricPromptIsShownThroughItsFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        DelegatingAdapter prompt = new DelegatingAdapter(activity, Runnable::run, new auth.AuthCallback() {
        });
        io.flutter.plugin.platform.i_2 info = new io.flutter.plugin.platform.i_2();
        info.A = 15;
        // Starting authentication adds the biometric fragment under its fixed tag and hands it the
        // prompt info with no crypto object.
        prompt.startBiometricAuthentication(info);
        BiometricFragment fragment = (BiometricFragment) activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        PromptViewModel model = fragment.viewModel;
        assertSame(info, model.promptInfo);
        assertNull(model.cryptoObject);
        assertTrue(model.promptShowing);

        model.promptShowing = false;
        // While the prompt is being delayed, a new start is postponed; idling the main looper for
        // 600 ms lets the delayed show happen.
        model.delayingPrompt = true;
        prompt.startBiometricAuthentication(info);
        assertFalse(model.promptShowing);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(model.promptShowing);

        // A null prompt info, or a null executor or callback, is rejected.
        assertThrows(IllegalArgumentException.class, () -> prompt.startBiometricAuthentication(null));
        assertThrows(IllegalArgumentException.class, () -> new DelegatingAdapter(activity, null, null));
    }

    @Test
    public void playServicesGlue() throws Exception {
        AtomicReference<Object> reference = new AtomicReference<>();
        DelegatingAdapter result = new DelegatingAdapter(reference, 0);
        // With nothing in the reference, the result task fails with `ApiException`; once a value
        // is set, the same call returns that value.
        assertTrue(result.then(null).getException() instanceof gmsapi.ApiException);
        gmsdata.ApiResult answer = new gmsdata.ApiResult();
        reference.set(answer);
        assertSame(answer, result.then(null).getResult());

        int[] code = new int[1];
        String[] request = new String[1];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                // The fake service records the transaction code and checks the interface token,
                // the callback binder and, when the flag int is 1, the request string.
                code[0] = c;
                data.enforceInterface("svc");
                assertTrue(data.readStrongBinder() instanceof clientapi.ResultCallback);
                if (data.readInt() == 1) request[0] = data.readString();
                reply.writeNoException();
                return true;
            }
        };
        gmsservice.ServiceClient client = new gmsservice.ServiceClient();
        client.service = new gmsservice.ServiceProxy(service, "svc");
        k7.o_2 api = new k7.o_2();
        // Sending the request through the client produces transaction 6 carrying "req".
        new MultiPurposeHolder(0, api, new gmsclient.RequestPayload("req")).accept(client, new com.google.android.gms.tasks.TaskCompletionSource());
        assertEquals(6, code[0]);
        assertEquals("req", request[0]);

        MultiPurposeHolder followUp = new MultiPurposeHolder(0, api, (java.util.concurrent.Executor) Runnable::run);
        // A status of 0 returns the value with no further request, while a status of 1 returns the
        // value and queues a follow-up request with feature checks.
        assertEquals("v0", followUp.then(Tasks.forResult(new status.ApiResult(0, "v0"))));
        assertTrue(api.requests.isEmpty());
        assertEquals("v1", followUp.then(Tasks.forResult(new status.ApiResult(1, "v1"))));
        requests.ApiRequest sent = api.requests.get(0);
        assertTrue(((calls.FeatureCheck) sent.checks.get(0)).features.length > 0);
        // Play services can't be had here: the follow-up fails, and its source with it.
        assertTrue(sent.call.source.getTask().getException() instanceof IllegalStateException);

        List<Integer> failures = new ArrayList<>();
        BaseClient binding = new BaseClient();
        binding.failedListener = r -> failures.add(r.statusCode);
        DelegatingAdapter report = new DelegatingAdapter(binding);
        // A ConnectionResult with code 0 copies the scopes into `requestedScopes`; the code 7
        // result below goes to the failure listener instead.
        report.onReportServiceBinding(new ConnectionResult(0));
        assertSame(binding.scopes, binding.requestedScopes);
        report.onReportServiceBinding(new ConnectionResult(7));
        // This adapter passes code 8 on, and the test's own listener negates it, giving -8.
        new DelegatingAdapter(new gmsapi.FailedListenerAdapter(r -> failures.add(-r.statusCode)), 0).onConnectionFailed(new ConnectionResult(8));
        assertEquals(List.of(7, -8), failures);
    }

    @Test
    public void audioRendererEventsReachTheListener() {
        List<Object> events = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher(new Handler(Looper.getMainLooper()), new EventDispatcher.Listener() {
            @Override
            public void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
                events.add(playoutStartSystemTimeMs);
            }

            @Override
            public void onAudioSinkError(Exception audioSinkError) {
                events.add(audioSinkError);
            }
        });
        PlayerHolder renderer = new PlayerHolder(dispatcher);
        MediaClockState sink = new MediaClockState();
        sink.listener = new DelegatingAdapter(renderer, 0);
        AudioHandler current = new AudioHandler(sink);
        sink.currentHandler = current;

        // The handler is not the sink's current one, so the event is ignored.
        new RendererEventCallback(1234).invoke(new AudioHandler(sink));
        assertFalse(renderer.positionAdvancing);
        // Only the current handler's event marks the renderer as advancing; the dispatcher posts
        // the time, 1234, to the main looper.
        new RendererEventCallback(1234).invoke(current);
        assertTrue(renderer.positionAdvancing);
        Exception error = new Exception("sink");
        sink.listener.onAudioSinkError(error);
        // Both events were posted to the main looper, so it is idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1234L, error), events);

        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder()
                .setSampleRate(48000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()).build();
        AudioTrackPositionTracker poller = new AudioTrackPositionTracker(track, sink.listener);
        assertEquals(48000, poller.sampleRate);
        // A fresh tracker polls every 10 ms; state 2 stretches this to 10 s and state 4 sets 500
        // ms.
        assertEquals(10_000, poller.sleepIntervalUs);
        poller.setState(2);
        assertEquals(10_000_000, poller.sleepIntervalUs);
        poller.setState(4);
        assertEquals(500_000, poller.sleepIntervalUs);
        // State 5 is not accepted.
        assertThrows(IllegalStateException.class, () -> poller.setState(5));
    }

    @Test
    public void menuCallbacksCloseAndPrepareMenus() {
        MenuBuilder root = new MenuBuilder();
        // Closing a submenu closes its root menu as well.
        new DelegatingAdapter(new ActionMenuPresenter(), 0).onCloseMenu(new SubMenuBuilder(root, null), false);
        assertTrue(root.closed);

        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar();
        List<MenuBuilder> prepared = new ArrayList<>();
        fragment.FragmentManager manager = new fragment.FragmentManager(null);
        manager.added.add(new fragment.Fragment() {
            @Override
            public void onPrepareOptionsMenu(MenuBuilder menu) {
                prepared.add(menu);
            }
        });
        toolbar.i0.B.add(new fragment.MenuProviderEntry(manager));
        // With no overflow showing, the menu mode change lets the registered fragments prepare the
        // menu.
        new DelegatingAdapter(toolbar, 0).onMenuModeChange(root);
        toolbar.z.S = new ActionMenuPresenter();
        // Once the overflow is showing, the second change prepares nothing, so only `root` is
        // recorded.
        toolbar.z.S.overflowShowing = true;
        new DelegatingAdapter(toolbar, 0).onMenuModeChange(new MenuBuilder());
        assertEquals(List.of(root), prepared);
    }

    @Test
    public void dependencyFactoriesAndTransform() {
        dataconfig.ConfigSource source = new dataconfig.ConfigSource();
        // Kind 15 over a value holder builds a config component that carries the holder's source.
        assertSame(source, ((injected.ConfigComponent) new DelegatingAdapter(new holder.ValueHolder(source, 0), 15).get()).source);
        injected.ServiceDependency dependency = new injected.ServiceDependency();
        javax.inject.Provider<Object> provider = () -> dependency;
        // Kind 0 over a provider builds a service component from the provider's dependency.
        assertSame(dependency, ((injected.ServiceComponent) new DelegatingAdapter(provider, 0).get()).dependency);
        datastore.Source input = new datastore.Source() {
        };
        kotlin.jvm.functions.Function1<Object, Object> wrap = List::of;
        // The transform applies the given function to its input, here wrapping it in a one-element
        // list.
        assertEquals(List.of(input), new DelegatingAdapter(wrap, 0).transform(input));
    }
}
