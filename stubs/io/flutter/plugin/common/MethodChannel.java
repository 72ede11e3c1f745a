// Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger.
package io.flutter.plugin.common;

import android.content.pm.PackageManager;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.json.JSONException;

public class MethodChannel {
    public final DartExecutor messenger;
    public final String name;
    public final MethodCodec codec;

    /**
     * Always uses this codec, where Flutter's constructor defaults to StandardMethodCodec and
     * accepts any BinaryMessenger.
     */
    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        this.codec = MethodCodec.INSTANCE;
    }

    /** Sends a call to Dart; the callback, when given, gets Dart's answer. */
    public final void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object[] envelope = codec.decodeEnvelope(reply);
            if (envelope.length == 1) callback.success(envelope[0]);
            else callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
        });
    }

    /** The incoming calls are decoded and answered by the app's own dispatch role of ChannelHandler. */
    public final void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new app.analytics2.ChannelHandler(1, this, handler));
    }

    /** Handles Dart's calls on the channel (the app's handlers declare these checked exceptions). */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws PackageManager.NameNotFoundException, JSONException;
    }

    /** The answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    /** The Result handed to a handler: encodes the answer and replies once to the caller. */
    public static class IncomingResult implements Result {
        public final MethodCodec codec;
        public final BinaryMessenger.BinaryReply reply;

        public IncomingResult(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.reply(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
            reply.reply(null);
        }
    }
}
