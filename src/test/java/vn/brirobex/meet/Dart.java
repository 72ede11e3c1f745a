/*
 * Drives the app's Flutter channels from a Robolectric test the way Dart would. send encodes a
 * MethodCall through the engine's dartExecutor and stores the decoded reply envelope in a two-slot
 * box. reply and call wait on that box by pumping the main looper through await. sent and events
 * decode what native code wrote into the executor's shared sentToDart list. A reply that depends
 * on queued main-looper work comes only after that work runs, so a caller of send must idle the
 * looper itself before reading the box.
 */
package vn.brirobex.meet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;

/** Plays the Dart side of the app's channels: sends method calls and reads what native code sent. */
public final class Dart {
    private Dart() {
    }

    /** The reply envelope: {result}, {code, message, details}, or null for notImplemented. */
    public static Object[] reply(MainActivity activity, String channel, String method, Object arguments) {
        // The second slot, not the first, tells that a reply came, because a notImplemented reply
        // leaves box[0] null.
        Object[][] box = send(activity, channel, method, arguments);
        // Fails once await's 5 s limit passes with no reply at all.
        if (!await(() -> box[1] != null)) throw new AssertionError("no reply to " + method + " on " + channel);
        return box[0];
    }

    /** Sends a method call without waiting: box[0] is the decoded envelope once replied, and box[1] is set then. */
    public static Object[][] send(MainActivity activity, String channel, String method, Object arguments) {
        // Slot 0 holds the envelope, which may rightly be null; slot 1 is a non-null marker that
        // only the reply callback sets.
        Object[][] box = new Object[2][];
        activity.flutterEngine.dartExecutor.dispatch(channel, MethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            // A null reply buffer is how notImplemented arrives, and it stays null in box[0].
            box[0] = reply == null ? null : MethodCodec.INSTANCE.decodeEnvelope(reply);
            box[1] = new Object[0];
        });
        return box;
    }

    /** Runs the main looper, and sleeps 10 ms between runs, until the condition holds or 5 s pass; whether it holds. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs everything queued on the main looper. The sleep then gives work on other
            // threads time to finish and post back.
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) sleep();
        }
        // Checked once more, so a condition that became true in the last looper run still counts.
        return condition.getAsBoolean();
    }

    /** A Result that adds each success's value, and each error's code, to the list. */
    public static MethodChannel.Result result(List<Object> answers) {
        return new MethodChannel.Result() {
            @Override public void success(Object value) { answers.add(value); }
            // Only the code of an error is kept, so message and details are lost; notImplemented
            // adds nothing and leaves the list as it was.
            @Override public void error(String code, String message, Object details) { answers.add(code); }
            @Override public void notImplemented() { }
        };
    }

    /** The result of a call that must succeed. */
    public static Object call(MainActivity activity, String channel, String method, Object arguments) {
        Object[] envelope = reply(activity, channel, method, arguments);
        // A success envelope has one element and an error has three, so length 1 tells them apart.
        // For example, an error {"record", msg, null} fails here with "record msg".
        if (envelope == null || envelope.length != 1) {
            throw new AssertionError(method + " on " + channel + " did not succeed: " + (envelope == null ? "notImplemented" : envelope[0] + " " + envelope[1]));
        }
        return envelope[0];
    }

    /** The method calls native code sent to Dart on a channel, in order. */
    public static List<MethodCall> sent(MainActivity activity, String channel) {
        List<MethodCall> calls = new ArrayList<>();
        // sentToDart holds {channel, ByteBuffer} pairs for every channel in send order, so
        // filtering keeps each channel's own order.
        for (Object[] message : activity.flutterEngine.dartExecutor.sentToDart) {
            if (channel.equals(message[0])) calls.add(MethodCodec.INSTANCE.decodeMethodCall((ByteBuffer) message[1]));
        }
        return calls;
    }

    /** What native code sent on an event channel, in order: {event}, {code, message, details}, or null at the end. */
    public static List<Object[]> events(MainActivity activity, String channel) {
        List<Object[]> events = new ArrayList<>();
        for (Object[] message : activity.flutterEngine.dartExecutor.sentToDart) {
            // A null message marks the end of the stream and stays null in the list.
            if (channel.equals(message[0])) events.add(message[1] == null ? null : MethodCodec.INSTANCE.decodeEnvelope((ByteBuffer) message[1]));
        }
        return events;
    }

    /** The method call handler the app registered on a channel. */
    public static MethodChannel.MethodCallHandler handler(MainActivity activity, String channel) {
        return (MethodChannel.MethodCallHandler) ((app.analytics2.ChannelHandler) activity.flutterEngine.dartExecutor.handlers.get(channel)).first;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. Later sleeps then throw at once, so
            // await carries on without pausing until the condition holds or the deadline passes.
            Thread.currentThread().interrupt();
        }
    }
}
