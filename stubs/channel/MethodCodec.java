// Stand-in for Flutter's method codec: method calls and reply envelopes as Java-serialized arrays.
package channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import io.flutter.plugin.common.MethodCall;

public class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(new Object[]{call.method, call.arguments});
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] call = (Object[]) decode(message);
        return new MethodCall((String) call[0], call[1]);
    }

    public ByteBuffer encodeSuccess(Object result) {
        return encode(new Object[]{result});
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(new Object[]{code, message, details});
    }

    /** The error envelope of a handler that threw: code "error", the message and the stack trace. */
    public ByteBuffer encodeError(String message, String stackTrace) {
        return encodeError("error", message, stackTrace);
    }

    /** A one-element array holds a result; three elements hold code, message and details. */
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        return (Object[]) decode(envelope);
    }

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
