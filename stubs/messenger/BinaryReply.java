// Stand-in for Flutter's BinaryMessenger.BinaryReply: takes the encoded answer to a message.
package messenger;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
