// Stand-in for the record plugin's recorder wrapper, one per recorder id (audio.AudioRecorder is the same thing): its thread,
// its state and PCM event channels, and Dart's calls handed to the recorder's steps on that thread.
package app.audio;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.recording.ActionRunner;
import app.recording.CallbackRouter;
import app.recording.Recorder;
import app.recording.RecordingController;
import app.recording.TaskRunner;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function0;
import recorder.RecordingConfig;
import results.PendingResult;

public final class RecorderController extends audio.AudioRecorder {
    public final BackgroundThreadRunner runner = new BackgroundThreadRunner();
    public final Recorder audioRecorder;

    public RecorderController(Context context, MethodChannel channel, String id) {
        RecordingController recorder = new RecordingController();
        controller = recorder;
        audioRecorder = recorder;
        eventSink = channel;
        recorder.dispatcher = step -> runner.handler.post(new fb.a_2((Function0) step, 2));
        recorder.engineFactory = new CallbackRouter(5, context, this);
        recorder.engine = (pump.StreamPump) recorder.engineFactory.invoke(new RecordingConfig());
        recorder.stateHandler = recorder.errors = new streams.DataHolder(this);
        recorder.stateHandler.listener = new m.h3_2(() -> recorder.current = null);
        recorder.recordStream = new streams.BytesHolder();
        new EventChannel(channel.messenger, "com.llfbandit.record/events/" + id, channel.codec).setStreamHandler(recorder.stateHandler);
        new EventChannel(channel.messenger, "com.llfbandit.record/eventsRecord/" + id, channel.codec).setStreamHandler(recorder.recordStream);
    }

    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        PendingResult pending = new PendingResult(result);
        Object step;
        switch (call.method) {
            case "start", "startStream" -> step = new ActionRunner(this, config(call), pending, 1);
            case "resume" -> step = new TaskRunner(new RecorderAction(this, 0), pending, this, 9);
            case "isRecording" -> step = new TaskRunner(new RecorderAction(this, 1), pending, this, 9);
            case "isPaused" -> step = new TaskRunner(new RecorderAction(this, 2), pending, this, 9);
            case "getAmplitude" -> step = new TaskRunner(new RecorderAction(this, 3), pending, this, 9);
            case "pause" -> step = new TaskRunner(new RecorderAction(this, 4), pending, this, 9);
            case "stop" -> step = new TaskRunner(new PauseStateAction(this, 0), pending, this, 8);
            case "cancel" -> step = new TaskRunner(new PauseStateAction(this, 1), pending, this, 8);
            case "dispose" -> {
                runner.runOnThread(new StopRecordingTask(this, pending));
                return;
            }
            default -> {
                result.notImplemented();
                return;
            }
        }
        audioRecorder.dispatcher.invoke(step);
    }

    /** The start call's settings; all its arguments come back with onConfigChanged. */
    private static RecordingConfig config(MethodCall call) {
        RecordingConfig config = new RecordingConfig();
        config.extras = new HashMap<>((Map<String, Object>) call.arguments);
        config.streaming = call.method.equals("startStream");
        config.path = (String) call.argument("path");
        if (call.argument("sampleRate") != null) config.sampleRate = ((Number) call.argument("sampleRate")).intValue();
        if (call.argument("numChannels") != null) config.numChannels = ((Number) call.argument("numChannels")).intValue();
        if (call.argument("bitRate") != null) config.bitRate = ((Number) call.argument("bitRate")).intValue();
        return config;
    }
}
