// Stand-in for Flutter's EventChannel: Dart's "listen" and "cancel" calls reach the StreamHandler, whose sink sends events back on the same channel.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class EventChannel {
    public final DartExecutor messenger;
    public final String name;
    public final MethodCodec codec;

    /**
     * Takes the DartExecutor and an explicit codec; Flutter's takes any BinaryMessenger and
     * defaults to StandardMethodCodec.
     */
    public EventChannel(DartExecutor messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        Sink[] active = new Sink[1];
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            boolean listen = call.method.equals("listen");
            if (!listen && !call.method.equals("cancel")) {
                reply.reply(null);
                return;
            }
            Sink current = active[0];
            if (!listen && current == null) {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                return;
            }
            try {
                // A second listen restarts the stream: the old sink ends before the new one starts.
                if (current != null) {
                    current.ended = true;
                    active[0] = null;
                    handler.onCancel(listen ? null : call.arguments);
                }
                if (listen) {
                    active[0] = new Sink();
                    handler.onListen(call.arguments, active[0]);
                }
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                Log.e("EventChannel#" + name, "Failed to " + call.method + " event stream", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }

    /** The sink of one listen: each event goes to Dart as a reply envelope; null ends the stream. */
    final class Sink implements EventSink {
        boolean ended;

        @Override
        public void success(Object event) {
            if (!ended) messenger.send(name, codec.encodeSuccessEnvelope(event), null);
        }

        @Override
        public void error(String code, String message, Object details) {
            if (!ended) messenger.send(name, codec.encodeErrorEnvelope(code, message, details), null);
        }

        @Override
        public void endOfStream() {
            if (ended) return;
            ended = true;
            messenger.send(name, null, null);
        }
    }

    /** Dart starts and stops listening. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Events, errors and the end of the stream, sent to Dart. */
    public interface EventSink {
        void success(Object event);

        void error(String code, String message, Object details);

        void endOfStream();
    }
}
