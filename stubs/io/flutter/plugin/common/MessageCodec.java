// Stand-in for Flutter's MessageCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Not generic, unlike Flutter's MessageCodec<T>.
 */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
