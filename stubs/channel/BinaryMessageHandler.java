// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: handles one encoded message on a channel.
package channel;

import android.content.pm.PackageManager;

import java.nio.ByteBuffer;

import messenger.BinaryReply;

import org.json.JSONException;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply) throws PackageManager.NameNotFoundException, JSONException;
}
