// Stand-in for the record plugin (record_android): its method channel, with one recorder per id that "create" makes.
package com.llfbandit.record;

import android.content.Context;

import java.util.HashMap;

import app.audio.RecorderController;
import io.flutter.embedding.engine.FlutterEngine;

public final class RecordPlugin implements wb.b_2, ac.r_2 {
    public static final String CHANNEL = "com.llfbandit.record/messages";
    public final HashMap<String, RecorderController> recorders = new HashMap<>();
    public Context context;
    public ac.t_2 channel;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        context = engine.context;
        channel = new ac.t_2(engine.dartExecutor, CHANNEL);
    }

    @Override
    public void onMethodCall(ac.p_2 call, ac.s_2 result) {
        String id = (String) call.a("recorderId");
        if (call.a.equals("create")) {
            recorders.put(id, new RecorderController(context, channel, id));
            result.success(null);
            return;
        }
        RecorderController recorder = call.a.equals("dispose") ? recorders.remove(id) : recorders.get(id);
        if (recorder == null) {
            result.error("record", "Recorder has not yet been created or has already been disposed.", null);
            return;
        }
        recorder.onMethodCall(call, result);
    }
}
