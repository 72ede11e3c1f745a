/*
 * Runnable that sends a conversation id to the Flutter side over the static channel held by
 * ChatNotifications. Type 0 calls onOpen and any other type calls onChanged.
 */
package app.platform;

import java.util.Collections;

import io.flutter.plugin.common.MethodChannel;

/** Reports that a conversation was opened (type 0) or changed (any other type). */
public final class ConversationEventTask implements Runnable {
  public final int eventType;
  public final String conversationId;

  public ConversationEventTask(String conversationId, int eventType) {
    this.eventType = eventType;
    this.conversationId = conversationId;
  }

  @Override
  public void run() {
    MethodChannel channel = ChatNotifications.channel;
    // When no channel has been set, the event is dropped, not queued for later.
    if (channel == null) return;
    String conversationId1 = conversationId;
    switch(this.eventType) {
      case 0:
      // The argument map has the single key conversation_id. The result handler is null, so any
      // reply or error is ignored.
      channel.invokeMethod("onOpen", Collections.singletonMap("conversation_id", conversationId1), null);
      return;
      default:
      channel.invokeMethod("onChanged", Collections.singletonMap("conversation_id", conversationId1), null);
      return;
    }
  }
}
