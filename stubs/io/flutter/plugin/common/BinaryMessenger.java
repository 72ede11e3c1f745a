// Stand-in for Flutter's BinaryMessenger, for its handler and reply types (DartExecutor is the messenger).
package io.flutter.plugin.common;

import android.content.pm.PackageManager;

import java.nio.ByteBuffer;

import org.json.JSONException;

public interface BinaryMessenger {
    /** Handles one encoded message on a channel. */
    interface BinaryMessageHandler {
        /**
         * Flutter's onMessage declares no checked exceptions.
         */
        void onMessage(ByteBuffer message, BinaryReply reply) throws PackageManager.NameNotFoundException, JSONException;
    }

    /** Takes the encoded answer to a message. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
