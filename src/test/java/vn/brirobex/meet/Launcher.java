/*
 * A Robolectric test used as a command-line runner that asserts nothing. It builds MainActivity
 * from an intent chosen by system properties, optionally makes one channel call through
 * Dart.reply, and optionally sends one broadcast. It then prints every message native code sent to
 * Dart and every active notification. The steps run in a fixed order (launch, call, broadcast,
 * report), so the report includes whatever the call or broadcast caused. It fails only if a step
 * throws or a call gets no reply.
 */
package vn.brirobex.meet;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The start command (see README): starts MainActivity under Robolectric, then sends one channel
 * call or one broadcast and prints the reply and the notifications posted.
 * -Dintent="action [data-uri]", -Dcall="channel method [json-args]", -Dbroadcast="action [json-extras]";
 * with -Dbackground the activity is stopped and the app no longer in the foreground before the broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(context, MainActivity.class);
        // A limit of 2 keeps everything after the action as the data URI, spaces included: "a b c"
        // gives {"a", "b c"}.
        String[] intent = words(System.getProperty("intent"), 2);
        if (intent != null) {
            launch.setAction(intent[0]);
            if (intent.length > 1) launch.setData(Uri.parse(intent[1]));
        }
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is in the foreground with its engine before any call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        System.out.println("started " + activity.getClass().getName() + " with " + launch);
        // A limit of 3 keeps the JSON arguments whole in the third word, spaces included.
        String[] call = words(System.getProperty("call"), 3);
        if (call != null) {
            // nextValue reads one JSON value of any kind, so the arguments can be an object,
            // array, number, string or null. Without a third word the call carries null arguments.
            Object arguments = call.length > 2 ? plain(new org.json.JSONTokener(call[2]).nextValue()) : null;
            Object[] reply = Dart.reply(activity, call[0], call[1], arguments);
            System.out.println("reply: " + (reply == null ? "notImplemented" : Arrays.deepToString(reply)));
        }
        String[] broadcast = words(System.getProperty("broadcast"), 2);
        if (broadcast != null) {
            if (System.getProperty("background") != null) {
                // Pausing and stopping first, then giving the process importance as
                // IMPORTANCE_CACHED, lets the receiver see the app as out of the foreground.
                controller.pause().stop();
                ChatPushReceiverTest.importance(context, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
            }
            // setPackage limits delivery to receivers in this app's package.
            Intent message = new Intent(broadcast[0]).setPackage(context.getPackageName());
            if (broadcast.length > 1) {
                JSONObject extras = new JSONObject(broadcast[1]);
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns every extra into text, so {"n": 1} sends the extra n as the
                    // string "1", not an int.
                    message.putExtra(key, extras.getString(key));
                }
            }
            context.sendBroadcast(message);
            // Broadcast delivery is posted to the main looper; idling runs the receiver before the
            // report below.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("broadcast sent: " + message);
        }
        // Messages on every channel are listed in the order native code sent them.
        for (Object[] sent : activity.flutterEngine.dartExecutor.sentToDart) {
            MethodCall c = MethodCodec.INSTANCE.decodeMethodCall((java.nio.ByteBuffer) sent[1]);
            System.out.println("to Dart on " + sent[0] + ": " + c.method + " " + c.arguments);
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            // "android.title" and "android.text" are the keys the platform uses for a
            // notification's title and text extras.
            System.out.println("notification tag=" + n.getTag() + " id=" + n.getId() + " title="
                    + n.getNotification().extras.getCharSequence("android.title") + " text="
                    + n.getNotification().extras.getCharSequence("android.text"));
        }
    }

    private static String[] words(String value, int limit) {
        // A missing or blank property gives null, which skips that step. Splitting on runs of
        // whitespace yields at most limit pieces, and the rest stays whole in the last one.
        return value == null || value.trim().isEmpty() ? null : value.trim().split("\\s+", limit);
    }

    /** JSON to the plain maps, lists and values a Flutter codec carries. */
    private static Object plain(Object json) throws Exception {
        // Converts recursively, so nested objects and arrays become HashMap and ArrayList at every
        // depth, which the standard codec can encode.
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).get(i)));
            return list;
        }
        // JSONObject.NULL becomes Java null; numbers, strings and booleans pass through as the
        // parser made them, for example Integer for 1 and Double for 1.5.
        return json == JSONObject.NULL ? null : json;
    }
}
