// Stand-in for the record plugin (record_android): its method channel, with one recorder per id that "create" makes.
package com.llfbandit.record;

import android.content.Context;

import java.util.HashMap;

import app.audio.RecorderController;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class RecordPlugin implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.llfbandit.record/messages";
    public final HashMap<String, RecorderController> recorders = new HashMap<>();
    public Context context;
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        context = engine.context;
        // The record plugin also sets itself as this channel's call handler here; this stub never
        // registers onMethodCall.
        channel = new MethodChannel(engine.dartExecutor, CHANNEL);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String id = (String) call.argument("recorderId");
        if (call.method.equals("create")) {
            recorders.put(id, new RecorderController(context, channel, id));
            result.success(null);
            return;
        }
        RecorderController recorder = call.method.equals("dispose") ? recorders.remove(id) : recorders.get(id);
        if (recorder == null) {
            result.error("record", "Recorder has not yet been created or has already been disposed.", null);
            return;
        }
        recorder.onMethodCall(call, result);
    }
}
