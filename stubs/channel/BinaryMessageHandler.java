// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: handles one encoded message on a channel.
package channel;

import java.nio.ByteBuffer;

import messenger.BinaryReply;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
