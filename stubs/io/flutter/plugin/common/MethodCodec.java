// Stand-in for Flutter's MethodCodec: method calls and reply envelopes as Java-serialized arrays.
package io.flutter.plugin.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(new Object[]{call.method, call.arguments});
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] call = (Object[]) decode(message);
        return new MethodCall((String) call[0], call[1]);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new Object[]{result});
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(new Object[]{code, message, details});
    }

    /** The error envelope of a handler that threw: code "error", the message and, as its details, the stack trace. */
    public ByteBuffer encodeErrorEnvelopeWithStacktrace(String message, String stackTrace) {
        return encodeErrorEnvelope("error", message, stackTrace);
    }

    /** A one-element array holds a result; three elements hold code, message and details. */
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        return (Object[]) decode(envelope);
    }

    /**
     * Java serialization, so values must be Serializable; Flutter's StandardMessageCodec writes
     * its own binary format instead.
     */
    public static ByteBuffer encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + value, e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public static Object decode(ByteBuffer message) {
        byte[] data = new byte[message.remaining()];
        message.duplicate().get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
