/*
 * Holds two untyped slots, primary and secondary, plus a kind code. Each constructor fills the
 * slots with the objects for one role, and each method casts them back to the types its matching
 * constructor stored. The roles include a MediaCodec adapter with optional loudness control,
 * RSA-OAEP key wrapping in the Android keystore, preference lookup with a fallback file, RTSP
 * track setup and seek completion, motion events keyed by frame time, fragment lifecycle
 * forwarding, transport backend discovery, settings caching and stream collection. Only collect
 * checks kind, so calling a method on a holder built for another role ends in a failed cast.
 * createParser and createDefaultParser return kind 15 holders whose slots parse then reads.
 */
package app.core2

import actions.ForwardAction
import actions.StartAction
import actions.StateAction
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.EditText
import binder.BaseProxy as ParcelTransport
import gmsclient.BaseClient as BaseRemoteClient
import callbacks.SessionCallback
import calls.FailureForwarder
import calls.FeatureCheck
import calls.ResultCall
import checks.Errors
import k7.o_2 as ApiClient
import gmsservice.ServiceClient as RemoteClient
import gmsservice.ServiceProxy as RemoteService
import gmsclient.RequestPayload as RequestParcel
import clientapi.ResultCallback
import codec.CodecAdapter
import codec.FrameRenderedRelay
import codec.LoudnessHelper
import collectors.StateCollector
import com.google.android.datatransport.runtime.backends.BackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import crash.CrashWorkers
import crashcommon.Closer
import crashcommon.SettingsCallable
import crashstore.ContextBoundStore
import java.io.InputStream as InputSource
import decoders.HeaderListener
import encoding.Options as DecodeOptions
import crypto.CryptoInfo as CryptoData
import emoji.GlyphChecker
import emoji.GlyphMetadata
import emoji.GlyphSpan
import executors.SharedExecutors
import extract.OutputSink
import extract.SeekIndex
import extract.TrackSink
import featureset.FeatureTable
import fragment.Fragment as FragmentNode
import fragment.FragmentManagerBase as FragmentNodeManager
import android.content.Context as HostState
import ja.z as GlyphRepository
import validation.Validate as Guards
import handlers.ErrorAction
import holder.ValueHolder
import imaging.DrawableResource
import imaging.TrimStrategy
import com.google.common.collect.ImmutableList as FixedList
import com.google.common.collect.ImmutableList.Builder as FixedListBuilder
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal
import keywrap.KeyWrapper
import kotlin.coroutines.coroutineContext
import loading.ResponseParser
import manifest.StreamManifest
import mediautil.MediaUtil
import org.json.JSONException
import org.json.JSONObject
import org.tensorflow.lite.TensorFlowLite
import parcelio.ParcelWriter
import parsing.SdpParseException
import playlist.ParserFactory
import playlist.SegmentList
import playlist.VariantList
import providers.InstanceProvider
import refs.ValueRef
import gmscall.RemoteCall as RemoteInvocation
import requests.ApiRequest
import rtsp.ChannelFactory
import rtsp.MediaEntry
import rtsp.PeriodTask
import rtsp.PlayRange
import rtsp.SdpInfo
import v1.n_2 as SessionClient
import rtsp.SessionPeriod
import rtsp.TimelineState
import rtsp.TrackLoader
import rtsp.TrackSpec
import org.tensorflow.lite.InterpreterFactoryApi as RuntimeClient
import settings.SettingsController
import settingsdata.AppIdentity
import settingsdata.SettingsData
import settingsdata.SettingsStore
import status.ApiResult
import app.parcel.ListHolder
import storage.StorageOptions
import streamimpl.AbortException
import streamimpl.CheckedCollector
import streams.ForwardingCollector
import streams.StreamErrors
import streams.ValueCollector
import streams.ValueStream
import providers.InstanceProvider as ValueSupplier
import com.google.android.gms.tasks.Tasks as TaskFactory
import com.google.android.gms.tasks.Task as AsyncResult
import com.google.android.gms.tasks.Continuation as CompletionStep
import com.google.android.gms.tasks.TaskCompletionSource as ResultSource
import com.google.android.gms.tasks.SuccessContinuation as SuccessStep
import textinput.SpanEditableFactory
import textinput.SpanTextWatcher
import trace.TraceTrimmer
import tracks.FixedTrackSink
import video.FrameListener

/**
 * A generic class that holds two elements (a pair); [kind] selects the role the pair plays.
 */
open class MultiPurposeHolder : ParserFactory, RemoteInvocation, CompletionStep, CodecAdapter, SuccessStep,
    TraceTrimmer, KeyWrapper, ResponseParser, ValueStream, OutputSink, InstanceProvider {
    /**
     * First slot; its type depends on the constructor, for example a MediaCodec for kind 7, the
     * keystore alias String for kind 14, or a FragmentNodeManager for kind 27.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; for example the Context for kind 14, a CopyOnWriteArrayList for kind 27, or, in
     * getBackendFactory, the backend map that is filled on first use.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * An integer to identify the type of pair this is and what it represents.
     */
    @JvmField
    val kind: Int

    /**
     * Looks up the TF Lite runtime client in the given package.
     * `primary` holds the client, or `null`; `secondary` holds the failure, if any.
     */
    constructor(packageName: String, runtimeName: String) {
        // Reflection path for kind 29: on return primary holds the client or null, and secondary
        // holds the reflection error or null.
        kind = 29
        var error: Exception? = null
        var client: RuntimeClient?
        try {
            // The class name is the package plus a fixed suffix, so package "a.b" gives
            // "a.b.InterpreterFactoryImpl". getDeclaredConstructor() finds the no-argument
            // constructor even if it is not public.
            val factoryConstructor = Class.forName("$packageName.InterpreterFactoryImpl").getDeclaredConstructor()
            // Lets a non-public constructor be invoked; without it newInstance would throw
            // IllegalAccessException and the lookup would report the runtime as not found.
            factoryConstructor.isAccessible = true
            // If the created object does not implement RuntimeClient, the cast throws
            // ClassCastException. That exception is not in the list below, so it is rethrown from
            // this constructor.
            client = factoryConstructor.newInstance() as RuntimeClient?
            if (client != null) {
                TensorFlowLite.a.info("Found $runtimeName TF Lite runtime client in $packageName")
            } else {
                TensorFlowLite.a.warning("Failed to construct TF Lite runtime client from $packageName")
            }
        } catch (e: Exception) {
            // Only reflection failures mean that the runtime is missing
            if (e !is ClassNotFoundException && e !is IllegalAccessException && e !is IllegalArgumentException &&
                e !is InstantiationException && e !is InvocationTargetException && e !is NoSuchMethodException &&
                e !is SecurityException
            ) {
                // Exceptions other than the listed reflection failures propagate to the caller,
                // and no holder is created.
                throw e
            }
            // The failure is kept so that callers can read it from secondary after the lookup.
            error = e
            client = null
            TensorFlowLite.a.info("Didn't find $runtimeName TF Lite runtime client in $packageName")
        }
        // Both slots end up null when newInstance produced null without an exception; when
        // secondary holds an exception, primary is always null.
        secondary = error
        primary = client
    }

    /**
     * Default constructor of the object.
     * Will initialize `primary` and `secondary`
     * to their default values (`null` for both).
     */
    constructor(kind: Int) {
        // Only kind is set; both slots stay null until a caller assigns them.
        this.kind = kind
    }

    /**
     * Creates an instance of the class with the given pair of items.
     *
     * @param primary The primary item of the pair.
     * @param secondary The secondary item of the pair.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Creates an instance of the class with the given pair of items.
     * (will only set `primary`).
     *
     * @param primary The primary item of the pair.
     */
    constructor(primary: Any?, kind: Int) {
        // secondary is set to null explicitly, so this overload always leaves a holder with only
        // the primary slot filled.
        this.kind = kind
        this.secondary = null
        this.primary = primary
    }

    /**
     * Creates an instance of the class with the given pair of items, secondary item first.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        // Gives the same result as the (kind, primary, secondary) constructor, with the arguments
        // in a different order.
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 10 keeps two preference files for getStringPref: the one for this prefix in primary and
     * the shared one in secondary.
     */
    constructor(context: Context, preferenceKeyPrefix: String) {
        kind = 10
        // For example, prefix "x" opens "FlutterSecureStorageConfiguration:x", which is private to
        // the app.
        primary = context.getSharedPreferences("FlutterSecureStorageConfiguration:$preferenceKeyPrefix", Context.MODE_PRIVATE)
        secondary = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE)
    }

    /**
     * Kind 23 starts with an empty map in primary and stores the trim strategy in secondary.
     */
    constructor(trimStrategy: TrimStrategy) {
        kind = 23
        primary = HashMap<Any?, Any?>()
        secondary = trimStrategy
    }

    /**
     * Kind 27: the onFragment* methods forward through this manager, then check the list in
     * secondary. A copy-on-write list lets them iterate while other threads add or remove entries,
     * without a ConcurrentModificationException.
     */
    constructor(manager: FragmentNodeManager) {
        kind = 27
        primary = manager
        secondary = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Kind 13: trim tries the strategies in primary first and falls back to TrimStrategy(15) in
     * secondary when the trace is still too long.
     */
    constructor(strategies: Array<TraceTrimmer>) {
        kind = 13
        primary = strategies
        secondary = TrimStrategy(15)
    }

    /**
     * Kind 0: the sparse array maps frame-time nanoseconds to copied MotionEvents, and the
     * priority queue holds the same keys, smallest first. track and popMotionEvent keep the two in
     * step.
     */
    constructor() {
        kind = 0
        primary = LongSparseArray<MotionEvent>()
        secondary = PriorityQueue<Long>()
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
    )
    /**
     * Kind 14 finds the RSA key pair for this alias in the Android keystore, or creates it, so
     * that wrap, unwrap and deleteKey can find it again by alias.
     */
    constructor(context: Context, options: StorageOptions) {
        kind = 14
        // secondary must hold the Context before setAppLocale runs below, because setAppLocale
        // reads it from there.
        secondary = context
        // For example, package "com.ex" with key suffix "_s" gives the alias
        // "com.ex.FlutterSecureStoragePluginKeyOAEP_s".
        val alias = context.packageName + ".FlutterSecureStoragePluginKeyOAEP" + options.keySuffix()
        // primary must hold the alias before createKeyGenSpec runs, because the spec and its
        // certificate subject are built from it.
        primary = alias
        var key: Key? = null
        var certificate: Certificate? = null
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android keystore is loaded with no input stream; its entries live in the platform
        // store.
        keyStore.load(null)
        key = keyStore.getKey(alias, null)
        certificate = keyStore.getCertificate(alias)

        // A new pair is generated only when the key or the certificate is missing under the alias;
        // an existing complete pair is reused unchanged.
        if (key == null || certificate == null) {
            // The finally block restores this saved locale even when key generation throws.
            val prevLocale = Locale.getDefault()
            try {
                // The key pair is generated under the English locale
                setAppLocale(Locale.ENGLISH)
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // The certificate is valid from now until 25 years later; start and end are passed
                // to createKeyGenSpec as the not-before and not-after bounds.
                end.add(Calendar.YEAR, 25)
                val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                kpg.initialize(createKeyGenSpec(start, end))
                // The returned pair is not kept, because generation in the AndroidKeyStore
                // provider stores the pair under the alias, and later calls look it up there.
                kpg.generateKeyPair()
            } finally {
                setAppLocale(prevLocale)
            }
        }
    }

    /**
     * Kind 5 puts the glyph repository in primary and the checker in secondary; hasGlyphForRange
     * reads the checker from secondary.
     */
    constructor(repository: GlyphRepository, trimStrategy: TrimStrategy, checker: GlyphChecker) {
        kind = 5
        primary = repository
        secondary = checker
    }

    /**
     * Kind 26 wraps the animator in a new AnimatorSet held in secondary; primary stays null.
     */
    constructor(animator: Animator) {
        kind = 26
        primary = null
        val set = AnimatorSet()
        secondary = set
        set.play(animator)
    }

    /**
     * Kind 11 attaches a span-aware text watcher to the field. It also installs one shared
     * editable factory, which is created at most once across all instances.
     */
    constructor(editText: EditText) {
        kind = 11
        primary = editText
        val watcher = SpanTextWatcher(editText)
        secondary = watcher
        // The watcher is stored in secondary and registered on the field, so it receives every
        // later text change.
        editText.addTextChangedListener(watcher)
        // The check outside the lock skips locking once the factory exists; the second check
        // inside the lock stops two threads from both creating it.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // Loads the DynamicLayout watcher class without initializing it. If the
                        // lookup throws, watcherClass is left unset and the factory is still
                        // installed.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional
                    }
                    // The instance is assigned only after the class lookup, inside the lock, so
                    // the lookup runs once for the first caller.
                    SpanEditableFactory.instance = factory
                }
            }
        }
        // Every EditText passed to this constructor gets the same shared factory object.
        editText.setEditableFactory(SpanEditableFactory.instance)
    }

    /**
     * Kind 20 stores the session client in secondary for configureTracksFromSdp and completeSeek,
     * and a handler from MediaUtil.createHandler in primary.
     */
    constructor(client: SessionClient) {
        kind = 20
        secondary = client
        primary = MediaUtil.createHandler(null)
    }

    companion object {

        @JvmField
        var sharedInstance: MultiPurposeHolder? = null

        /**
         * Deletes the whole span next to a collapsed selection, if there is one.
         */
        @JvmStatic
        fun deleteSpanOnKey(text: Editable, event: KeyEvent, isBackwardDeletion: Boolean): Boolean {
            // Any modifier key, such as Shift or Alt, makes this return false without deleting
            // anything.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selStart = Selection.getSelectionStart(text)
                val selEnd = Selection.getSelectionEnd(text)

                // Acts only on a collapsed cursor: -1 means there is no selection, and a range
                // selection is left to normal deletion.
                if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
                    val spans = text.getSpans(selStart, selEnd, GlyphSpan::class.java)
                    // The first span that matches is deleted, and true is returned at once, so the
                    // caller treats the key as handled; if no span matches, false is returned.
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)

                            // A span is removed whole when the cursor sits at its end
                            // (backward), at its start (forward), or strictly inside it. For
                            // example, with a span at 3..5 and the cursor at 4, both directions
                            // delete 3..5.
                            if ((isBackwardDeletion && spanEnd == selStart) ||
                                (!isBackwardDeletion && spanStart == selStart) ||
                                (selStart > spanStart && selStart < spanEnd)
                            ) {
                                text.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, maxImageSize: Int, maxNumFrames: Int, options: DecodeOptions): DrawableResource? {
            // The header listener receives the size limit, frame limit and options and applies
            // them while the image is decoded.
            val any = ImageDecoder.decodeDrawable(source, HeaderListener(maxImageSize, maxNumFrames, options))
            // Any drawable that is not animated throws IOException.
            return if (any is AnimatedImageDrawable) {
                DrawableResource(any, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: $any")
            }
        }
    }

    /**
     * This and the other MediaCodec passthroughs below require primary to hold the codec set by
     * the kind 7 constructor.
     */
    override fun subscribeToVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(names)
    }

    override fun unsubscribeFromVendorParameters(names: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(names)
    }

    /**
     * Forwards to the parent manager's dispatcher with onlyRecursive set to true, whatever flag
     * was passed in, and does so before the list check.
     */
    fun onFragmentPreAttached(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentPreAttached(fragment, true)
        }
        // Any registered entry leads to a NullPointerException if it is null, or to
        // an IllegalStateException otherwise. Only an empty list passes quietly.
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * Same parent forwarding and list check as onFragmentPreAttached; the host state is read from
     * the manager first.
     */
    fun onFragmentAttached(fragment: FragmentNode, onlyRecursive: Boolean) {
        val manager = primary as FragmentNodeManager
        val hostState: HostState? = manager.host.state
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * The parent is notified first, so an ancestor's dispatcher sees the event even when the list
     * check below throws.
     */
    fun onFragmentPreCreated(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentPreCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentCreated(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentActivityCreated(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentActivityCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentStarted(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentStarted(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentResumed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val manager = primary as FragmentNodeManager
        val hostState: HostState? = manager.host.state
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentPaused(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentStopped(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * The bundle is passed to the parent dispatcher unchanged, together with the fragment.
     */
    fun onFragmentSaveInstanceState(fragment: FragmentNode, bundle: Bundle, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentSaveInstanceState(fragment, bundle, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentViewDestroyed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    fun onFragmentDestroyed(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * The view being detached is forwarded to the parent dispatcher along with the fragment.
     */
    fun onFragmentPreDetachedView(fragment: FragmentNode, view: View, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentPreDetachedView(fragment, view, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * Same pattern as the other lifecycle methods: the parent is notified, then any entry in the
     * list causes an exception.
     */
    fun onFragmentDetached(fragment: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentNodeManager).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.onFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NullPointerException()
            }
            throw IllegalStateException("No implementation of the callback is present")
        }
    }

    /**
     * Reads the backend mapping from the [TransportBackendDiscovery] meta-data once and
     * instantiates the [BackendFactory] class registered for [backendName].
     */
    fun getBackendFactory(backendName: String): BackendFactory? {
        // A null secondary means the backend map has not been built yet. It is built once and
        // stored there, even when empty, so the metadata is not read again.
        if (secondary == null) {
            val context = primary as Context
            var bundle: Bundle? = null
            try {
                val pm = context.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    // GET_META_DATA is needed here; without that flag the returned service info
                    // has no metaData bundle.
                    val info = pm.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA)
                    if (info == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    } else {
                        bundle = info.metaData
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing component leaves bundle null, which produces the empty map below.
                Log.w("BackendRegistry", "Application info not found.")
            }
            secondary = if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                emptyMap<String, String>()
            } else {
                // Each backend name listed under a "backend:" key maps to the class named after
                // that 8-character prefix. For example, "backend:a.B" = "cct, x" maps both "cct"
                // and "x" to "a.B".
                val map: MutableMap<String?, String?> = HashMap<String?, String?>()
                // Keys without the "backend:" prefix, and values that are not strings, are
                // skipped.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key) as Any?
                    if (value is String && key.startsWith("backend:")) {
                        val classNames = value.split(",").toTypedArray()
                        for (className in classNames) {
                            // trim with this predicate removes spaces and all control characters,
                            // so "cct, x" yields "cct" and "x".
                            val backendClassName = className.trim { it <= ' ' }
                            // Empty items are skipped, for example the middle one in "cct,,x" or
                            // the last one after a trailing comma.
                            if (!backendClassName.isEmpty()) {
                                map[backendClassName] = key.substring(8)
                            }
                        }
                    }
                }
                map
            }
        }
        // A name that is not in the map returns null; no class is loaded.
        val backendClassName = (secondary as Map<*, *>)[backendName] as String? ?: return null
        try {
            // asSubclass throws ClassCastException when the named class is not a BackendFactory.
            // That exception is not among those caught below, so it propagates.
            val clazz = Class.forName(backendClassName).asSubclass(BackendFactory::class.java)
            return clazz.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $backendClassName is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $backendClassName.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $backendClassName.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $backendClassName", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $backendClassName", e)
        }
        // Every caught reflection failure is logged and ends here with null.
        return null
    }

    /**
     * The prefix-specific file wins: if both files hold the key, the value from primary is
     * returned; if neither does, the result is null.
     */
    fun getStringPref(key: String): String? {
        val value = (primary as SharedPreferences).getString(key, null)
        return value ?: (secondary as SharedPreferences).getString(key, null)
    }

    /**
     * Checks whether the characters in a given range map to a glyph in this font.
     */
    fun hasGlyphForRange(text: CharSequence, start: Int, end: Int, metadata: GlyphMetadata): Boolean {
        // A glyphState of 0 means the range has not been checked yet. The result is cached in the
        // metadata as 2 (has glyph) or 1 (does not), so the paint is queried only once per
        // metadata.
        if (metadata.glyphState == 0) { // Cache access
            val checker = secondary as GlyphChecker
            val table = metadata.table()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                table.buffer.getShort(offset + table.position)
            }

            // The cache holds one reusable StringBuilder, created on first use, so repeated checks
            // do not create new builders.
            val builder = GlyphChecker.builderCache
            if (builder.get() == null) {
                builder.set(StringBuilder())
            }
            val sb = builder.get() as StringBuilder
            // The builder is cleared before each use, so no characters from an earlier check
            // remain.
            sb.setLength(0)
            // end is exclusive: start 2 and end 4 append text[2] and text[3].
            for (i in start until end) {
                sb.append(text[i])
            }

            metadata.glyphState = if (checker.paint.hasGlyph(sb.toString())) 2 else 1
        }
        return metadata.glyphState == 2
    }

    /**
     * The spec allows encryption and decryption with SHA-256 and RSA OAEP in ECB mode, which
     * matches the "RSA/ECB/OAEPPadding" cipher used by wrap and unwrap.
     */
    fun createKeyGenSpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val alias = primary as String
        // The certificate subject is "CN=" followed by the alias, and its serial number is 1.
        return KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(X500Principal("CN=$alias"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            .setCertificateSerialNumber(BigInteger.valueOf(1))
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .build()
    }

    /**
     * sessionDescription must be a holder whose secondary is the parsed SdpInfo and whose primary
     * is passed to each TrackSpec.
     */
    fun configureTracksFromSdp(sessionDescription: MultiPurposeHolder) {
        val rtspClient = secondary as SessionClient

        // Stays at the default when the SDP has no "range" attribute.
        var timing = PlayRange.DEFAULT
        val range = (sessionDescription.secondary as SdpInfo).attributes["range"]
        if (range != null) {
            try {
                timing = PlayRange.parse(range)
            } catch (e: SdpParseException) {
                // On a malformed range, the error goes to the session callback and no loaders are
                // started.
                rtspClient.z.onSessionError("SDP format error.", e)
                return
            }
        }
        val uri = rtspClient.G
        val supportedTracks = FixedListBuilder<TrackSpec>()

        var i = 0
        while (i < (sessionDescription.secondary as SdpInfo).media.size) {
            val mediaDescription = (sessionDescription.secondary as SdpInfo).media.get(i) as MediaEntry
            // The encoding is upper-cased first, so "h264" matches "H264".
            val encoding = com.google.common.base.Ascii.toUpperCase(mediaDescription.rtpMap.encoding)
            val formatIndex = when (encoding) {
                "MPEG4-GENERIC" -> 0
                "L8" -> 1
                "AC3" -> 2
                "AMR" -> 3
                "L16" -> 4
                "VP8" -> 5
                "VP9" -> 6
                "H264" -> 7
                "H265" -> 8
                "OPUS" -> 9
                "PCMA" -> 10
                "PCMU" -> 11
                "MP4A-LATM" -> 12
                "AMR-WB" -> 13
                "MP4V-ES" -> 14
                "H263-1998" -> 15
                "H263-2000" -> 16
                else -> -1
            }
            // Encodings not in the table map to -1 and are dropped: "H264" gives 7 and is kept,
            // while "G722" gives -1 and is skipped.
            if (formatIndex in 0..16) {
                supportedTracks.add(TrackSpec(sessionDescription.primary, mediaDescription, uri))
            }
            i++
        }

        val supportedTrackInfos: FixedList<*> = supportedTracks.build()
        val callback = rtspClient.z
        // If no media entry has a known encoding, an error is reported and nothing is started.
        if (supportedTrackInfos.isEmpty()) {
            callback.onSessionError("No playable track.", null)
            return
        }

        val endMs = timing.endMs
        val period = callback.period as SessionPeriod
        for (index in 0 until supportedTrackInfos.size) {
            val trackInfo = supportedTrackInfos.get(index) as TrackSpec
            // Each loader gets its position in the filtered list as its index, so indices are
            // contiguous even when some media entries were dropped.
            val trackLoader = TrackLoader(period, trackInfo, index, period.channelFactory)
            period.loaders.add(trackLoader)

            val loadable = trackLoader.loadInfo.loadable
            val periodCallback: SessionCallback = period.callback
            // Loading starts immediately for each track, with the period's callback receiving the
            // results.
            trackLoader.loader.startLoading(loadable, periodCallback, 0)
        }

        (period.sourceHolder.timeline as TimelineState).apply {
            // The duration is the end of the range minus its start; a range from 2000 to 5000 ms
            // is passed as msToUs(3000).
            durationUs = MediaUtil.msToUs(endMs - timing.startMs)
            // When endMs equals this constant, the timeline is marked live and not seekable; any
            // other end makes it seekable and not live.
            seekable = endMs != -9223372036854775807L
            live = endMs == -9223372036854775807L
            placeholder = false
            refresh()
        }
        // The flag is set only after every loader has started and the timeline has been refreshed.
        rtspClient.tracksReady = true
    }

    fun completeSeek() {
        val retrySize = secondary as SessionClient

        // checkState throws unless N equals 2; N is then set to 1 and the pending-seek flag is
        // cleared.
        Guards.checkState(retrySize.N == 2)
        retrySize.N = 1
        retrySize.seekPending = false
        val seekPositionUs = retrySize.R
        // Playback restarts only when R differs from the constant, with R converted from
        // microseconds to milliseconds.
        if (seekPositionUs != -9223372036854775807L) {
            retrySize.startPlayback(MediaUtil.usToMs(seekPositionUs))
        }
    }

    /** Keeps a copy of the event under a new id, for popMotionEvent to take back. */
    @Suppress("UNCHECKED_CAST")
    fun track(event: MotionEvent): FrameTime {
        // MotionEvent.obtain stores a copy, so the caller may recycle the original event after
        // this call returns.
        val id = FrameTime.createUnique()
        (primary as LongSparseArray<MotionEvent>).put(id.timeNanos, MotionEvent.obtain(event))
        (secondary as PriorityQueue<Long>).add(id.timeNanos)
        return id
    }

    @Suppress("UNCHECKED_CAST")
    fun popMotionEvent(frameTimeNanos: FrameTime): MotionEvent? {
        val timeNanos = frameTimeNanos.timeNanos
        val pendingMotionEvents = primary as LongSparseArray<MotionEvent>
        val pendingTimeQueue = secondary as PriorityQueue<Long>
        // Discard any pending MotionEvents for earlier frames. Therefore,
        // the entry for this frame, if any, is always at the start of the queue.
        while (!pendingTimeQueue.isEmpty() && pendingTimeQueue.peek() < timeNanos) {
            // Older entries are removed from both the queue and the array. For example, with
            // queued times 10, 20 and 30, popping 20 discards 10, consumes 20 and leaves 30.
            pendingMotionEvents.remove(pendingTimeQueue.poll())
        }
        if (!pendingTimeQueue.isEmpty() && pendingTimeQueue.peek() == timeNanos) {
            pendingTimeQueue.poll()
        }

        // Returns null when no event was tracked for this exact time.
        val motionEvent = pendingMotionEvents.get(timeNanos)
        pendingMotionEvents.remove(timeNanos)
        return motionEvent
    }

    /**
     * The offset is always 0; the wrapper's framework CryptoInfo describes the encrypted layout.
     */
    override fun queueSecureInputBuffer(index: Int, crypto: CryptoData, presentationTimeUs: Long, flags: Int) {
        return (primary as MediaCodec).queueSecureInputBuffer(index, 0, crypto.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Sets the JVM default locale and updates the configuration object from the resources of the
     * Context in secondary.
     */
    fun setAppLocale(locale: Locale) {
        Locale.setDefault(locale)
        val config = (secondary as Context).resources.configuration
        config.setLocale(locale)
        (secondary as Context).createConfigurationContext(config)
    }

    /**
     * a must be the remote client and b the completion source that the callback will complete.
     */
    override fun accept(a: Any?, b: Any?) {
        val key = primary as ApiClient
        val result = b as ResultSource
        val connectionSource: BaseRemoteClient = a as RemoteClient
        val callback = ResultCallback(key, result)

        val binder: ParcelTransport = connectionSource.getService() as RemoteService
        val request = secondary as RequestParcel
        val data: Parcel = binder.obtainData()
        // The callback is written before the request; this order fixes the layout of the parcel
        // sent with code 6.
        ParcelWriter.write(data, callback)
        ParcelWriter.write(data, request)
        binder.transact(data, 6)
    }

    /**
     * Wraps with the public key taken from the certificate under the alias, so no private key
     * material is needed.
     */
    @Throws(Exception::class)
    override fun wrap(key: Key): ByteArray {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        val alias = primary as String
        // Throws when the alias has no certificate, for example after deleteKey or before the kind
        // 14 constructor has ever run.
        val certificate = keyStore.getCertificate(alias) ?: throw Exception("No certificate found under alias: $alias")
        val publicKey = certificate.publicKey ?: throw Exception("No key found under alias: $alias")

        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround")
        // OAEP uses SHA-256 as the main digest and SHA-1 for MGF1. unwrap uses the same
        // parameters; different ones would make unwrapping fail.
        cipher.init(Cipher.WRAP_MODE, publicKey, OAEPParameterSpec(
            "SHA-256", "MGF1",
            MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
        ))
        return cipher.wrap(key)
    }

    /**
     * The offset is always 0, so size counts bytes from the start of the input buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        return (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Passing false releases the buffer without rendering it.
     */
    override fun releaseOutputBuffer(index: Int) {
        return (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    /**
     * Delegates to the parser in primary, then narrows the manifest to the stream keys in
     * secondary when that list is non-empty.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, input: InputSource?): Any? {
        // If the parser returns null while stream keys are present, the !! on the next line throws
        // NullPointerException.
        val manifest = (primary as ResponseParser).parse(uri, input) as StreamManifest?
        val streamKeys = secondary as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest!!.copy(streamKeys) as StreamManifest else manifest
    }

    override fun flush() {
        return (primary as MediaCodec).flush()
    }

    override fun setSeekIndex(seekIndex: SeekIndex) {
    }

    /**
     * Each call builds a new ContextBoundStore from the holder's Context and a fresh value from
     * the supplier.
     */
    override fun get(): Any? {
        val context = (primary as ValueHolder).value as Context
        val localOptionalProvider = (secondary as ValueSupplier).get()
        return ContextBoundStore(context, localOptionalProvider)
    }

    override fun getInputBuffer(i: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(i)
    }

    override fun getOutputBuffer(i: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(i)
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        return (primary as MediaCodec).detachOutputSurface()
    }

    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 elements or fewer are returned unchanged.
        if (elements.size <= 1024) return elements
        val strategies = primary as Array<TraceTrimmer>
        var trimmed = elements
        // Only the first strategy in the array is tried.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) break
            trimmed = strategy.trim(elements)
        }
        // For example, 2000 elements that are still 1500 after the first strategy go to the
        // TrimStrategy(15) fallback.
        if (trimmed.size > 1024) return (secondary as TrimStrategy).trim(trimmed)
        return trimmed
    }

    /**
     * Releases the buffer to be rendered at the given time in nanoseconds.
     */
    override fun releaseOutputBufferAt(index: Int, renderTimeNs: Long) {
        return (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * A timeout of 0 returns at once with an index, or with a negative info code when no buffer is
     * free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0)
    }

    /**
     * Deletes the entry under the alias; wrap and unwrap then throw until the kind 14 constructor
     * generates a new pair.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun deleteKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(primary as String)
    }

    /**
     * Fetches the settings, caches them to the settings file and publishes them.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(value: Any?): AsyncResult {
        // primary must hold the crash workers and secondary the settings controller.
        val controller = secondary as SettingsController
        // get() blocks until the network executor has run the callable; a failure inside it
        // surfaces as ExecutionException.
        val settingsJson = (primary as CrashWorkers).networkWorker.executor
            .submit(SettingsCallable(this, 1)).get() as JSONObject?
        var writer: FileWriter? = null
        // When the fetch yields no JSON, nothing is cached or published, and a completed task with
        // a null result is still returned.
        if (settingsJson != null) {
            val settings: SettingsData = (controller.parser as SettingsStore).parse(settingsJson)
            val cache = controller.cache as SettingsStore
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is added to the JSON before writing, so the cached file carries it.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.target as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // The writer is closed in the finally block whether or not writing failed; a
                // caching failure is only logged and does not stop publishing below.
                Closer.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson)
            val instanceId = (controller.identity as AppIdentity).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            // The instance id is saved with apply, which writes in the background.
            editor.apply()
            (controller.currentSettings as AtomicReference<Any?>).set(settings)
            ((controller.pendingResult as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
        }
        // The returned task is always already complete; callers do not wait on the write or on
        // publishing.
        return TaskFactory.forResult(null)
    }

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var result: Int
        // INFO_OUTPUT_BUFFERS_CHANGED is skipped, so the caller gets either a buffer index or
        // another info code.
        do {
            result = (primary as MediaCodec).dequeueOutputBuffer(bufferInfo, 0)
        } while (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return result
    }

    /**
     * Wraps the parser in a kind 15 holder with the same stream key list, so the parse method
     * above applies the keys to every manifest it reads.
     */
    override fun createParser(variants: VariantList, previous: SegmentList?): ResponseParser? {
        val parser = (primary as ParserFactory).createParser(variants, previous)
        return MultiPurposeHolder(
            15,
            parser,
            secondary as List<*>?
        )
    }

    /**
     * task.result throws if the task failed. A failed or cancelled task therefore stops here,
     * before any feature call.
     */
    override fun then(task: AsyncResult): Any? {
        val executorService: ExecutorService = SharedExecutors.DEFAULT
        val result = task.result as ApiResult
        // Only code 1 starts the feature request; any other code returns the value at once.
        if (result.code == 1) {
            val executor = secondary as Executor

            val key = primary as ApiClient

            val features = FeatureTable.FEATURES
            val resultSource = ResultSource()

            val featureCheck = FeatureCheck(features, 1)
            val call = ResultCall(1, resultSource, key)
            val checks = ListHolder().items
            checks.add(featureCheck)

            // The request is sent without waiting for it; failures go to the forwarder on the
            // executor from secondary.
            key.doCall(ApiRequest(
                checks,
                call
            )).addOnFailureListener(
                executor,
                FailureForwarder(features, resultSource, 1)
            )
        }
        // result.value is returned whether or not the feature request later succeeds.
        return result.value
    }

    override fun setVideoScalingMode(i: Int) {
        return (primary as MediaCodec).setVideoScalingMode(i)
    }

    /**
     * The codec is always released. On SDK 30 to 32 it is stopped first, and the finally block
     * releases it even if stop throws.
     */
    override fun release() {
        val loudnessCodecController = secondary as LoudnessHelper?
        val codec = primary as MediaCodec
        try {
            if (Build.VERSION.SDK_INT in 30..32) {
                codec.stop()
            }
        } finally {
            // On SDK 35 and above, the codec is removed from the loudness helper before release.
            if (Build.VERSION.SDK_INT >= 35 && loudnessCodecController != null) {
                loudnessCodecController.removeCodec(codec)
            }
            codec.release()
        }
    }

    /**
     * The kind chooses how this stream is collected; any kind other than 16, 17 or 18 forwards
     * through a ForwardingCollector.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            // Kind 16 runs the start action through a checked collector and releases that
            // collector in finally, even when the action throws. The upstream stream is then
            // collected with the original collector.
            16 -> {
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (primary as StartAction).run(checkedCollector)
                } finally {
                    checkedCollector.releaseIntercepted()
                }
                (secondary as ValueStream).collect(collector)
            }
            // catchErrors returns the caught error or null; the error action runs only when there
            // was an error.
            17 -> {
                val error = StreamErrors.catchErrors(primary as ValueStream, collector) as Throwable?
                if (error != null) {
                    val y0 = secondary as ErrorAction
                    y0.handle(collector, error)
                }
            }
            // A new ValueRef is created on each collect call, so state is never shared between two
            // collections.
            18 -> {
                val t = ValueRef()
                (primary as MultiPurposeHolder).collect(StateCollector(t, collector, secondary as StateAction))
            }
            else -> {
                val d0 = primary as MultiPurposeHolder
                val p = ForwardingCollector(secondary as ForwardAction, collector)
                try {
                    d0.collect(p)
                } catch (e2: AbortException) {
                    // An AbortException raised by this collector ends collection quietly; one
                    // raised by any other collector is rethrown, because ownership is checked by
                    // identity.
                    if (e2.owner !== p) {
                        throw e2
                    }
                }
            }
        }
    }

    override fun setParameters(params: Bundle) {
        (primary as MediaCodec).setParameters(params)
    }

    /**
     * The relay receives this adapter and the listener; a null handler is passed to the codec
     * unchanged.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler?) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedRelay(this, listener, 1), handler)
    }

    override fun endTracks() {
        val trackLoadTask = secondary as SessionPeriod
        // The task is posted to the period's handler, so it runs later on that handler's thread
        // rather than inside this call.
        trackLoadTask.handler.post(PeriodTask(trackLoadTask, 0))
    }

    override fun getCipher(context: Context): Cipher? {
        return null
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    @Throws(Exception::class)
    override fun unwrap(bs: ByteArray): Key? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        val alias = primary as String
        val key = keyStore.getKey(alias, null) ?: throw Exception("No key found under alias: $alias")
        // Only a private key can unwrap; the result is an AES secret key.
        if (key is PrivateKey) {
            val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround")
            cipher.init(Cipher.UNWRAP_MODE, key, OAEPParameterSpec(
                "SHA-256", "MGF1",
                MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
            ))
            return cipher.unwrap(bs, "AES", Cipher.SECRET_KEY)
        }
        // If Errors.raise returns, the method returns null.
        Errors.raise("Not an instance of a PrivateKey")
        return null
    }

    override fun createDefaultParser(): ResponseParser? {
        val parser = (primary as ParserFactory).createDefaultParser()
        return MultiPurposeHolder(
            15,
            parser,
            secondary as List<*>?
        )
    }

    /**
     * Every id and type returns the same sink from primary.
     */
    override fun track(id: Int, type: Int): TrackSink? {
        return primary as FixedTrackSink
    }

    /**
     * Kind 7 wraps a MediaCodec. On SDK 35 and above, with a helper present, the codec is
     * registered for loudness control.
     */
    constructor(mediaCodec: MediaCodec, loudnessCodecController: LoudnessHelper?) {
        kind = 7

        primary = mediaCodec
        secondary = loudnessCodecController

        if (Build.VERSION.SDK_INT >= 35) {
            if (loudnessCodecController != null) {
                val controller: LoudnessCodecController? = loudnessCodecController.controller

                // The codec is recorded in the helper's codecs when the helper has no controller,
                // or when the controller accepts it; if the controller refuses, it is not
                // recorded.
                if (controller == null || controller.addMediaCodec(mediaCodec)) {
                    // checkState fails if add returns false.
                    Guards.checkState(loudnessCodecController.codecs.add(mediaCodec))
                }
            }
        }
    }

}
