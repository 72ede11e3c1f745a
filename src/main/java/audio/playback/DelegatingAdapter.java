/*
 * Implements many unrelated callback and factory interfaces by casting the single delegate field
 * to the type each method needs and forwarding the call to it. An instance therefore only works
 * through the methods that match the type its constructor stored; a method that reads delegate
 * throws ClassCastException when the stored type differs. Where one method serves several uses,
 * kind picks the branch. registerVideoEvents pairs two instances around one EventQueue.
 * startBiometricAuthentication drives the biometric prompt from the fragment manager stored by the
 * activity constructor.
 */
package audio.playback;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.analytics2.BadgeState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.EventChannel;
import widget.Request;
import widget.SinkWrapper;
import widget.ViewCallback;

import injected.ServiceDependency;

import vn.brirobex.meet.R;

// A delegating adapter class for handling multiple kinds of callbacks and actions using a single delegate object of type Object;
// kind selects the behaviour where one method serves several uses
public class DelegatingAdapter implements menu.PresenterCallback,
        ViewCallback,
        menu.MenuCallback,
        kotlinx.coroutines.flow.Flow,
        loader.LoaderFactory, loader.AssetFetcherFactory,
        encoding.Encoder,
        loader.UriFetcherFactory,
        gmsclient.ConnectionReportCallbacks,
        gmsclient.ConnectionFailedListener,
        datastore.Transformer,
        javax.inject.Provider,
        gmscall.RemoteCall,
        EventChannel.StreamHandler,
        androidx.lifecycle.Observer,
        OnFailureListener,
        SuccessContinuation,
        codec.BufferEnqueuer {

    /**
     * Fixed per instance. Only get (15), build (7 and 8) and collect (6) branch on it, and the
     * int-only constructor checks it for 28. Every other method ignores it.
     */
    public final int kind;
    /**
     * Not final and untyped. Each method casts it to its own expected type, and it stays null
     * after the kind-28 constructor.
     */
    public Object delegate;

    /**
     * Both null checks run before anything is read from the activity. The callback itself is
     * stored as given.
     */
    public DelegatingAdapter(fragment.FragmentActivity activity, Executor executor, auth.AuthCallback callback) {
        kind = 21;
        if (activity == null) {
            throw new IllegalArgumentException("FragmentActivity must not be null.");
        }
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        // The fragment manager becomes the delegate that startBiometricAuthentication casts back.
        // The view model, obtained through a ProviderHolder on the activity, receives the executor
        // and callback that the prompt uses.
        fragment.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        biometric.PromptViewModel viewModel = (biometric.PromptViewModel)
                new app.scheduler.config.ProviderHolder(activity).get(biometric.PromptViewModel.class);
        delegate = fragmentManager;
        viewModel.clientExecutor = executor;
        viewModel.clientCallback = callback;
    }

    /**
     * requireNonNull throws NullPointerException on a null client before any state is set.
     * onReportServiceBinding later casts the delegate back to BaseClient.
     */
    public DelegatingAdapter(gmsclient.BaseClient client) {
        kind = 11;
        Objects.requireNonNull(client);
        delegate = client;
    }

    /**
     * Every kind except 28 gets a fresh LinkedCache built with 5, 1.0F and false as its delegate.
     * Kind 28 returns early and leaves the delegate null.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                return;
            default:
                delegate = new cache.LinkedCache(5, 1.0F, false);
                return;
        }
    }

    public DelegatingAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The two instances built here share one queue: the kind-19 instance, through its
     * EventSinkHolder, handles listen and cancel on the channel, and the kind-20 instance holds
     * the queue for the caller.
     */
    public static DelegatingAdapter registerVideoEvents(io.flutter.embedding.engine.dart.DartExecutor messenger, String suffix) {
        common.EventQueue queue = new common.EventQueue(22);
        app.media.EventSinkHolder sinkHolder = new app.media.EventSinkHolder(queue);
        // A non-empty suffix is appended after a dot. For example, "2" gives "...videoEvents.2",
        // while an empty suffix gives the bare name with no trailing dot.
        String channelName = suffix.length() > 0
                ? "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.".concat(suffix)
                : "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        DelegatingAdapter streamHandler = new DelegatingAdapter(sinkHolder, 19);
        new EventChannel(messenger, channelName, app.media.VideoCodec.INSTANCE).setStreamHandler(streamHandler);
        return new DelegatingAdapter(queue, 20);
    }

    /**
     * Builds a list of labels for the given capabilities, in fixed order, with one label per
     * matching transport group. A null argument, or one without capability 12, yields ["none"].
     */
    public static ArrayList getConnectionTypes(NetworkCapabilities capabilities) {
        ArrayList list = new ArrayList<>();
        if (capabilities != null && capabilities.hasCapability(12)) {
            // Transports 1 and 5 share one test, so a network with both still adds "wifi" only
            // once. A network with transports 0 and 4 gives ["vpn", "mobile"], in the order of
            // these checks.
            if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                list.add("wifi");
            }
            if (capabilities.hasTransport(3)) {
                list.add("ethernet");
            }
            if (capabilities.hasTransport(4)) {
                list.add("vpn");
            }
            if (capabilities.hasTransport(0)) {
                list.add("mobile");
            }
            if (capabilities.hasTransport(2)) {
                list.add("bluetooth");
            }
            // "satellite" is added only on SDK 35 or later, even when transport 10 is present.
            if (Build.VERSION.SDK_INT >= 35 && capabilities.hasTransport(10)) {
                list.add("satellite");
            }
            // This branch runs only when capability 12 is present, so a network with none of the
            // listed transports yields ["other"].
            if (list.isEmpty() && capabilities.hasCapability(12)) {
                list.add("other");
            }
            if (list.isEmpty()) {
                list.add("none");
            }
            return list;
        }
        list.add("none");
        return list;
    }

    /**
     * The delegate must be a PlayerHolder. The error is logged first, and then it is posted to the
     * dispatcher's handler as a DispatchRunnable of type 8.
     */
    public void onAudioSinkError(Exception audioSinkError) {
        mediautil.MediaHelpers.logError("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        events.EventDispatcher with = ((PlayerHolder) delegate).eventDispatcher;
        Handler handler = with.handler;
        // With no handler the error is only logged, and no event is dispatched.
        if (handler != null) {
            handler.post(new DispatchRunnable(with, audioSinkError, 8));
        }
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB array borrowed from the pooled
     * delegate. It returns true only when every read, write and the close succeed. On an
     * IOException it logs the failure, if logging at level 3 is enabled, and returns false. The
     * input stream is not closed here.
     */
    @Override
    public boolean encode(Object Data, File file, encoding.Options options) {
        InputStream data = (InputStream) Data;
        pool.ArrayPool arrayPool = (pool.ArrayPool) delegate;
        byte[] buffer = (byte[]) arrayPool.get(
                65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // Loops until read returns -1. A read of 0 bytes just writes nothing and continues.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // The stream is closed before success is set, so an exception from this close also
            // makes the method return false.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The array goes back to the pool on every path, including after an exception.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * start, flush, shutdown, onModeChanged, waitUntilQueued and onVisibilityChanged have empty
     * bodies here and do nothing.
     */
    @Override
    public void start() {

    }

    @Override
    public void flush() {

    }

    @Override
    public void shutdown() {

    }

    /**
     * Builds a new component on each call, with no caching. Kind 15 wraps the ConfigSource held by
     * a ValueHolder delegate. Every other kind, including 28 with its null delegate, calls get on
     * a Provider delegate.
     */
    @Override
    public Object get() {

        switch (kind) {

            case 15: {
                dataconfig.ConfigSource source = (dataconfig.ConfigSource) ((holder.ValueHolder) delegate).value;
                return new injected.ConfigComponent(source);
            }

            default: {
                ServiceDependency dependency = (ServiceDependency) ((javax.inject.Provider) delegate).get();
                return new injected.ServiceComponent(dependency);
            }
        }

    }

    @Override
    public void onModeChanged(int mode) {

    }

    /**
     * The incoming Void is ignored. The result comes only from the AtomicReference delegate, read
     * at the moment the continuation runs.
     */
    @Override
    public Task then(Object o) {

        Void result = (Void) o;
        common.EventQueue key = gmsresult.ResultApi.CLIENT_KEY;

        AtomicReference reference =
                (AtomicReference) delegate;

        // The reference is read twice. If another thread changes it between the two reads, the
        // returned value can differ from the one tested.
        if (reference.get() != null) {
            return Tasks.forResult((gmsdata.ApiResult) reference.get());
        }

        // While the reference is still null, the returned task fails with an ApiException built
        // from Status.D.
        return Tasks.forException(new gmsapi.ApiException(Status.D));

    }

    /**
     * The delegate must be an EventSinkHolder. Clearing the sink before the drain means the drain
     * runs with no sink attached.
     */
    @Override
    public void onCancel(Object arguments) {

        common.EventQueue queue = ((app.media.EventSinkHolder) delegate).queue;
        queue.sink = null;
        queue.drain();

    }

    /**
     * Wrapping the Flutter sink and attaching it before the drain lets that drain run with the new
     * sink in place. onCancel reverses this on the same queue.
     */
    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {

        SinkWrapper wrappedSink = new SinkWrapper(eventSink);
        common.EventQueue queue = ((app.media.EventSinkHolder) delegate).queue;
        queue.sink = wrappedSink;
        queue.drain();

    }

    /**
     * Serializes the RequestPayload delegate into a parcel obtained from the service proxy, sends
     * it as transaction 1 with flags 1 and no reply parcel, and then completes the task with null.
     * Any Throwable, checked or not, escapes unchanged through rethrow, and the task is then left
     * uncompleted.
     */
    @Override
    public void accept(Object o, Object o2) {
        try {
            TaskCompletionSource source = (TaskCompletionSource) o2;
            gmsclient.BaseClient client = (gmsservice.ServiceClient) o;
            common.EventQueue key = gmsservice.ServiceApi.CLIENT_KEY;
            binder.BaseProxy proxy = (gmsservice.ServiceProxy) client.getService();
            gmsclient.RequestPayload payload = (gmsclient.RequestPayload) delegate;
            Parcel parcel = proxy.obtainData();
            parcelio.ParcelWriter.write(parcel, payload);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            source.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The delegate must be a j7.d_2 array. Arrays.toString writes "null" for a null array, so the
     * warning is still logged.
     */
    @Override
    public void onFailure(Exception exc) {
        String features = Arrays.toString((j7.d_2[]) delegate);
        Locale locale = Locale.US;
        Log.w("TfLiteGMS", "Module installation for features " + features + " failed", exc);
    }

    /**
     * The delegate must be a FingerprintDialogFragment and the value a CharSequence.
     */
    @Override
    public void onChanged(Object o) {

        biometric.FingerprintDialogFragment dialogFragment = (biometric.FingerprintDialogFragment) delegate;
        CharSequence charSequence = (CharSequence) o;

        // Removing the pending reset first and posting it again 2000 ms later restarts the timer
        // on each message. Two messages 1500 ms apart therefore reset 2000 ms after the second
        // one.
        dialogFragment.handler.removeCallbacks(dialogFragment.resetDialogRunnable);
        TextView textView = dialogFragment.helpMessageView;
        if (textView != null) {
            textView.setText(charSequence);
        }

        // The reset is rescheduled even when helpMessageView is null and no text was set.
        dialogFragment.handler.postDelayed(dialogFragment.resetDialogRunnable, 2000L);

    }

    /**
     * The delegate must be a ContentResolver. The fetcher is built for the given uri with 1 as its
     * last argument.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {

        return new com.bumptech.glide.load.data.a_2(
                (ContentResolver) delegate, uri, 1);

    }

    /**
     * Does not read the delegate. It uses the AssetManager passed in, with 0 as the last argument.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String path) {

        return new com.bumptech.glide.load.data.k_2(
                assetManager, path, 0);

    }

    /**
     * Kind 7 needs an AssetManager delegate, and kind 8 needs a Resources delegate together with a
     * Uri-to-InputStream loader taken from the factory. Every other kind builds a UriLoader around
     * this instance.
     */
    @Override
    public loader.ModelLoader build(loader.MultiLoaderFactory factory) {
        switch (kind) {
            case 7:
                return new loader.AssetOrResourceLoader(0, (AssetManager) delegate, this);
            case 8:
                return new loader.AssetOrResourceLoader((Resources) delegate, factory.build(Uri.class, InputStream.class));
            default:
                return new loader.UriLoader(this);
        }
    }

    @Override
    public void onConnectionFailed(gmscommon.ConnectionResult result) {
        ((gmsapi.FailedListenerAdapter) delegate).onConnectionFailed(result);
    }

    @Override
    public Object transform(datastore.Source source) {
        return ((kotlin.jvm.functions.Function1) delegate).invoke(source);
    }

    /**
     * Kind 6 collects from a MultiPurposeHolder through a MappingCollector built with 0. Any other
     * kind collects from a Flow delegate with a MappingCollector built with 1.
     */
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {

        switch (kind) {

            case 6: {
                Object object = ((app.core2.MultiPurposeHolder) delegate).collect(
                        new datastore.MappingCollector(collector, 0), continuation);
                // The suspension marker is passed back unchanged so the caller suspends. Any other
                // result is replaced by Unit.
                return object == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object
                        : kotlin.Unit.INSTANCE;
            }

            default: {
                Object object2 = ((kotlinx.coroutines.flow.Flow) delegate).collect(
                        new datastore.MappingCollector(collector, 1), continuation);
                return object2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? object2
                        : kotlin.Unit.INSTANCE;
            }

        }

    }

    /**
     * setParameters and both queue methods expect a MediaCodec delegate. The queue methods always
     * submit data starting at offset 0.
     */
    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) delegate).setParameters(bundle);
    }

    @Override
    public void waitUntilQueued() {

    }

    /**
     * A status code of 0 counts as success and requests the remote service with a null first
     * argument and the client's own scopes. Any other code is forwarded to the client's
     * failedListener, and is dropped when none is set.
     */
    @Override
    public void onReportServiceBinding(gmscommon.ConnectionResult result) {

        boolean isSuccess = result.statusCode == 0;
        gmsclient.BaseClient client = (gmsclient.BaseClient) delegate;
        if (isSuccess) {
            client.getRemoteService(null, client.getScopes());
        } else {
            gmsclient.ConnectionFailedListener listener = client.failedListener;
            if (listener != null) {
                listener.onConnectionFailed(result);
            }
        }
    }

    @Override
    public void queueSecureInputBuffer(int index, crypto.CryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueSecureInputBuffer(
                index, /* offset= */ 0, info.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueInputBuffer(
                index, /* offset= */ 0, size, presentationTimeUs, flags);
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    /**
     * The delegate must be an ActionMenuPresenter. For a sub-menu, the root of its parent menu is
     * closed with false first, and then the presenter's callback, if any, is told.
     */
    @Override
    public void onCloseMenu(menu.MenuBuilder builder, boolean allMenusAreClosing) {
        if (builder instanceof menu.SubMenuBuilder) {
            ((menu.SubMenuBuilder) builder).parentMenu.getRootMenu().close(false);
        }
        menu.PresenterCallback callback = ((widget.ActionMenuPresenter) delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(builder, allMenusAreClosing);
        }
    }

    /**
     * Always returns false, so a selection is never consumed here.
     */
    @Override
    public boolean onMenuItemSelected(menu.MenuBuilder builder, MenuItem menuItem) {
        return false;
    }

    /**
     * Returns false when the opened menu is the presenter's own menu or when no callback is set.
     * Otherwise it returns the callback's answer.
     */
    @Override
    public boolean onOpenSubMenu(menu.MenuBuilder builder) {
        menu.BaseMenuPresenter presenter = (widget.ActionMenuPresenter) delegate;
        if (builder != presenter.menu) {

            // Fails unless the opened menu is a sub-menu with an item.
            ((menu.SubMenuBuilder) builder).item.getClass();
            menu.PresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(builder);
            }

        }
        return false;
    }

    /**
     * The delegate must be a Toolbar. Nothing is prepared while its overflow menu is showing. The
     * CopyOnWriteArrayList is iterated over a snapshot, so entries added during dispatch are not
     * visited in this pass.
     */
    @Override
    public void onMenuModeChange(menu.MenuBuilder builder) {

        Toolbar toolbar = (Toolbar) delegate;
        widget.ActionMenuPresenter presenter = toolbar.z.S;
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return;
        }
        for (fragment.MenuProviderEntry entry :
                (CopyOnWriteArrayList<fragment.MenuProviderEntry>) toolbar.i0.B) {
            entry.fragmentManager.dispatchPrepareMenu(builder);
        }

    }

    /**
     * A null promptInfo skips everything and throws IllegalArgumentException at the end of the
     * method. A null or state-saved fragment manager only logs and returns.
     */
    public void startBiometricAuthentication(io.flutter.plugin.platform.i_2 promptInfo) {

        if (promptInfo != null) {

            fragment.FragmentManagerBase fragmentManager = (fragment.FragmentManager) delegate;

            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                return;
            }

            if (fragmentManager.isStateSaved()) {
                Log.e("BiometricPromptCompat",
                        "Unable to start authentication. Called after onSaveInstanceState().");
                return;
            }

            fragment.FragmentManagerBase fragmentManager2 = (fragment.FragmentManager) delegate;
            biometric.BiometricFragment biometricFragment =
                    (biometric.BiometricFragment) fragmentManager2.findFragmentByTag("androidx.biometric.BiometricFragment");

            // An existing fragment found by tag is reused, so repeated calls share one
            // BiometricFragment and only the first call adds it.
            if (biometricFragment == null) {

                biometricFragment = new biometric.BiometricFragment();
                fragment.FragmentTransaction fragmentTransaction = new
                        fragment.FragmentTransaction(fragmentManager2);
                fragmentTransaction.add(
                        0,
                        biometricFragment,
                        "androidx.biometric.BiometricFragment");

                fragmentTransaction.commit(true, true);

                // Pending transactions are run here, before getActivity is read below.
                fragmentManager2.executePendingTransactions(true);
                fragmentManager2.forcePostponedTransactions();

            }

            fragment.FragmentActivity activity = biometricFragment.getActivity();
            if (activity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                return;
            }

            biometric.PromptViewModel viewModel = biometricFragment.viewModel;
            viewModel.promptInfo = promptInfo;

            // An A value of 0 is replaced by 255. For example, A = 15 on SDK 29 gets a fake crypto
            // object, while A = 15 on SDK 30 or later gets null.
            int allowedAuthenticators = promptInfo.A;
            int authenticators = allowedAuthenticators == 0
                    ? 255 : allowedAuthenticators;

            if (Build.VERSION.SDK_INT < 30 && authenticators == 15) {
                viewModel.cryptoObject = util.SharedUtil.createFakeCryptoObject();
            } else {
                viewModel.cryptoObject = null;
            }

            // With the device-credential button managed, the negative button shows the
            // confirm-password string. Otherwise its text is cleared to null.
            boolean managingCredentialButton = biometricFragment.isManagingDeviceCredentialButton();
            biometric.PromptViewModel viewModel2 = biometricFragment.viewModel;
            if (managingCredentialButton) {
                viewModel2.negativeButtonText =
                        biometricFragment.getString(R.string.confirm_device_credential_password);
            } else {
                viewModel2.negativeButtonText = null;
            }

            // When the button is managed and canAuthenticate(255) returns anything other than 0,
            // the confirm-credential activity is launched and the prompt is not shown.
            if (biometricFragment.isManagingDeviceCredentialButton() &&
                    new
                            Request(
                            new BadgeState(activity, 7))
                            .canAuthenticate(255)

                    != 0) {

                biometricFragment.viewModel.awaitingResult = true;
                biometricFragment.launchConfirmCredentialActivity();
                return;

            }

            // If the view model asks for a delay, the prompt is shown from a posted runnable 600
            // ms later instead of immediately.
            if (biometricFragment.viewModel.delayingPrompt) {

                biometricFragment.handler.postDelayed(
                        new biometric.ShowPromptRunnable(biometricFragment), 600L);
                return;

            }

            biometricFragment.showPromptForAuthentication();
            return;
        }
        throw new IllegalArgumentException("PromptInfo cannot be null.");
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through exactly as given.
        // The method never returns normally, and its RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
