/*
 * Acts as one Runnable that dispatches on mode to one of fifteen unrelated jobs, each reading its
 * inputs from the three untyped fields by cast. The jobs cover analytics and reporter commands,
 * audio-player queue updates, intent handling, incoming push messages and audio track release.
 * They also cover WebRTC renderer callbacks, emoji font loading, pump and session bookkeeping,
 * view transitions and an app-lock cover. The objects passed in must match the types the chosen
 * mode casts to. Jobs that own a TaskCompletionSource, PendingResult or reply callback complete it
 * even when the job body throws.
 */
package firebase.messaging.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import app.channels.PlayerEventHub;
import app.platform.AppLockCoverRunnable;
import app.scheduler.config.TaskRunner;
import app.task.IntentTaskService;
import app.task.MultiTaskRunnable;
import app.task.PushMessage;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingUtils;

import audio.playback.TrackReleaser;

import audioevents.EventDispatcher;

import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.ic_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import db.Pump;
import db.PumpFailure;
import db.PumpOutcome;

import emoji.ExecutorLoaderCallback;
import emoji.FontLoader;
import emoji.FontRequestConfig;
import emoji.LoaderCallback;

import emojiinit.EmojiInitializer;


import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lang.Result;
import kotlin.Unit;

import lists.AudioHandler;
import lists.ItemList;

import media.MediaHandler;

import messagingplugin.ForegroundDispatcher;
import messagingplugin.MessageListener;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import player.AudioPlayerState;
import player.PlayerHolder;

import playerstate.PlayerConfig;
import playerstate.PlayerOwner;

import plugincalls.CallHelper;

import pumpcontrol.PumpController;
import pumpcontrol.PumpRunnable;
import pumpcontrol.PumpSession;

import pumphost.PumpHost;

import reportcore.ElapsedLogTask;
import reportcore.ReporterCore;

import reporting.Reporter;


import com.google.android.gms.tasks.TaskCompletionSource;

import transitions.TransitionController;
import transitions.TransitionOperation;

import v1.Payload;
import v1.Registry;
import v1.SessionController;
import v1.SessionEntry;
import v1.SessionState;
import v1.SessionTracker;

import vn.brirobex.meet.MainActivity;

public final class DispatchTask implements Runnable {
  // selects which operation run() performs
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;

  public DispatchTask(Object first, Object second, Object third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * The string goes into second and the callback into first, matching how modes 1 and 2 cast them.
   */
  public DispatchTask(String message, ReplyCallback callback, CallHelper callbackHelper, int mode) {
    this.mode = mode;

    second = message;
    first = callback;
    third = callbackHelper;
  }

    @Override
  public final void run() {

    switch (mode) {
    case 0: {

      AnalyticsWrapper analytics = (AnalyticsWrapper)first;
      String name = (String)second;
      TaskCompletionSource result = (TaskCompletionSource)third;

      try {
        FirebaseAnalytics firebaseAnalytics = analytics.analytics;
        if (firebaseAnalytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
        e8_2 e = firebaseAnalytics.a;

        e.a(new q7_2(e, name, 0));

        result.setResult(null);

      } catch (Exception exception) {
        result.setException((Exception) exception);
      }

      break;
    }

    case 1: {
      String allowAnalytics = (String)second;
      ReplyCallback replyCallback = (ReplyCallback)first;

      try {
        ReporterCore stats = Reporter.getInstance().core;

        // Mode 1 hands a MultiTaskRunnable built with 10, the reporter core and the string to the
        // common worker, then replies with Unit.
        stats.workers.common.submit(new MultiTaskRunnable(10, stats, allowAnalytics));

        Unit unit = Unit.INSTANCE;
        replyCallback.invoke(new Result(unit));
      } catch (Exception ex) {
        CallHelper.replyError(replyCallback, ex);
      }

      break;
    }

    case 2: {
      String allowAnalytics = (String)second;
      ReplyCallback replyCallback = (ReplyCallback)first;

      try {
        ReporterCore stats = Reporter.getInstance().core;
        // Elapsed time is measured here, at dispatch, from the reporter's start time. For example,
        // a start of 1000 ms and a current time of 4500 ms give 3500.
        long elapsed = System.currentTimeMillis() - stats.startTime;
        stats.workers.common.post(new ElapsedLogTask(stats, elapsed, allowAnalytics));

        Unit unit = Unit.INSTANCE;
        replyCallback.invoke(new Result(unit));
      } catch (Exception ex) {
        CallHelper.replyError(replyCallback, ex);
      }

      break;
    }

    case 3: {
      PlayerHolder playerState = (PlayerHolder)first;
      AudioHandler audioHandler = (AudioHandler)second;
      MediaHandler handlers = (MediaHandler)third;
      PlayerEventHub hub = playerState.hub;
      ItemList items = audioHandler.getItems();
      ic_2 interrupt = hub.interruptState;
      PlayerOwner owner = hub.owner;

      // The interrupt state keeps an immutable copy of the current items. The first item and the
      // handlers are recorded only when the list is non-empty, so an empty list leaves the
      // previous D and E in place.
      interrupt.A = ImmutableList.copyOf(items);
      if (!items.isEmpty()) {
        interrupt.D = (MediaHandler)items.get(0);
        interrupt.E = handlers;
      }

      // C is built once, from owner, the items, the first item and the config, and later runs
      // reuse it.
      if (interrupt.C == null) {
        interrupt.C = ic_2.e(owner, (ImmutableList)interrupt.A, (MediaHandler)interrupt.D, (PlayerConfig)interrupt.z);
      }

      interrupt.o(((AudioPlayerState)owner).currentState());
      break;
    }

    case 4: {
      IntentTaskService service = (IntentTaskService)first;
      Intent intent = (Intent)second;
      TaskCompletionSource result = (TaskCompletionSource)third;
      int counter = IntentTaskService.counter;
      try {
        service.handleIntent(intent);
      } finally {
        result.setResult(null);
      }
      break;
    }

    case 5: {
      PushMessage message = (PushMessage)first;
      Context context = (Context)second;
      BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)third;
      HashMap notifications = FlutterFirebaseMessagingReceiver.a;

      try {

        // Only messages with a notification are stored by message id and posted to the listener;
        // data-only messages skip this step.
        if (message.getNotification() != null) {
          notifications.put(message.getMessageId(), message);
          MessageListener.getInstance().postMessage(message);
        }

        if (FlutterFirebaseMessagingUtils.isApplicationForeground(context)) {
          // The foreground dispatcher is created on first use and reused after that.
          if (ForegroundDispatcher.instance == null) {
            ForegroundDispatcher.instance = new ForegroundDispatcher();
          }
          ForegroundDispatcher.instance.dispatch(message);
        } else {
          String from = "high";
          Intent intent = new Intent(context, FlutterFirebaseMessagingBackgroundService.class);

          // The whole message is marshalled from a Parcel into a byte array so it can travel as an
          // intent extra.
          Parcel parcel = Parcel.obtain();
          message.writeToParcel(parcel, 0);

          byte[] byteArr = parcel.marshall();
          intent.putExtra("notification", byteArr);

          BaseBundle bundle = message.bundle;
          // The original priority takes precedence over the current one. isHigh is true only when
          // the chosen value equals "high", so "normal", null or anything else passes false to the
          // background service.
          String priority = bundle.getString("google.original_priority");
          if (priority == null) {
            priority = bundle.getString("google.priority");
          }

          boolean isHigh = false;
          if (from.equals(priority)) {
            isHigh = true;
          } else {
            "normal".equals(priority);
          }

          FlutterFirebaseMessagingBackgroundService.e(context, intent, isHigh);
        }

      } finally {
        // finish() runs in finally, so the broadcast's pending result is released even when
        // dispatch throws.
        pendingResult.finish();
      }
      break;
    }

    case 6: {
      AudioTrack audioTrack = (AudioTrack)first;
      Handler handler = (Handler)second;
      EventDispatcher eventDispatcher = (EventDispatcher)third;

      try {
        audioTrack.flush();
        audioTrack.release();

      } finally {
        // The event with code 25 is posted only while the handler's looper thread is still alive.
        if (handler.getLooper().getThread().isAlive()) {
          handler.post(new TaskRunner(eventDispatcher, 25));
        }

        // the shared release executor is shut down once no release is pending
        synchronized(TrackReleaser.lock) {
          // Each release decrements the shared count under the lock. The release that brings the
          // count to zero shuts the executor down and nulls the field.
          --TrackReleaser.pendingReleases;
          if (TrackReleaser.pendingReleases == 0) {
            final ExecutorService executorService = TrackReleaser.releaseExecutor;
            executorService.shutdown();
            TrackReleaser.releaseExecutor = null;
          }
        }
      }
      break;
    }

    case 7:
      // Modes 7 to 9 pass their three arguments unchanged to static helpers on the WebRTC renderer
      // classes.
      EglRenderer.f((EglRenderer)first, (CountDownLatch)second, (EglRenderer.FrameListener)third);
      break;

    case 8:
      EglRenderer.b((EglRenderer)first, (CountDownLatch)second, (EglRenderer.RenderListener)third);
      break;

    case 9:
      VideoFileRenderer.d((VideoFileRenderer)first, (VideoFrame.I420Buffer)second, (VideoFrame)third);
      break;

    case 10: {
      app.core.AppServices initializer = (app.core.AppServices)first;
      LoaderCallback loaderCallback = (LoaderCallback)second;
      ThreadPoolExecutor executor = (ThreadPoolExecutor)third;

      try {
        // A null font config means no provider was found. Throwing here sends that case into the
        // same catch as loader errors.
        FontRequestConfig config = com.bumptech.glide.c_2.h(initializer.context);
        if (config == null) {
          throw new RuntimeException("EmojiCompat font provider not available on this device.");
        }
        FontLoader loader = (FontLoader)config.loader;
        // The executor is stored under the loader's lock before load is started.
        synchronized (loader.lock) {
          loader.executor = executor;
        }
        config.loader.load(new ExecutorLoaderCallback(loaderCallback, executor));
      } catch (Throwable throwable) {
        // On any failure, including Errors since Throwable is caught, the callback receives the
        // cause and the executor is shut down.
        loaderCallback.onFailed(throwable);
        executor.shutdown();
      }
      break;
    }

    case 11: {
      PumpHost host = (PumpHost)first;
      Pump pump = (Pump)second;
      PumpOutcome outcome = (PumpOutcome)third;
      PumpController controller = host.controller;
      // Casting the outcome to PumpFailure means this mode expects only failure outcomes.
      Throwable cause = ((PumpFailure)outcome).cause;

      // only the session still bound to this pump is ended
      PumpSession session = controller.activeSession;
      // The reference comparison keeps a failure from an older pump from ending a newer session.
      // The active session field is cleared before endSession is called.
      if (session != null && pump == session.pump) {
        controller.activeSession = null;
        PumpController.endSession(controller, session, false, cause, new PumpRunnable(0, controller, cause), 2);
      }
      break;
    }

    case 12: {
      SessionController sessionController = (SessionController)first;
      String id = (String)second;
      SessionEntry entry = (SessionEntry)third;
      SessionState state = (SessionState)sessionController.holder.state;
      SessionTracker tracker = state.tracker;
      // The current id is always updated. The payload is stored at the entry's index, and the
      // tracker marked dirty, only when a payload exists, but refresh runs either way.
      state.currentId = id;

      Payload payload = entry.getPayload();
      if (payload != null) {
        Registry registry = tracker.registry;
        int index = entry.getIndex();
        registry.store.entries.put(index, payload);
        tracker.dirty = true;
      }
      tracker.refresh();
      break;
    }

    case 13: {
      ViewGroup group = (ViewGroup)first;
      View view = (View)second;
      TransitionOperation operation = (TransitionOperation)third;
      // The view transition is ended before the controller is told the operation is complete.
      group.endViewTransition(view);
      ((TransitionController)operation.owner.controller).complete(operation);
      break;
    }

    default: {
      Ref.BooleanRef coverState = (Ref.BooleanRef)first;
      View view = (View)second;
      MainActivity activity = (MainActivity)third;
      // The flag is set before the cover runnable is posted for the next animation frame.
      coverState.element = true;
      view.postOnAnimation(new AppLockCoverRunnable(view, activity));
      break;
    }
    }

  }
}
