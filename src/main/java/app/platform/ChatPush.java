/*
 * Immutable value holding the fields of one chat push, with equals and hashCode based on all nine
 * fields. NOTIFY_TYPES is a fixed set of three push type strings.
 */
package app.platform;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatPush {
    public static final Set<String> NOTIFY_TYPES = SetsKt.setOf(new String[]{"message.new", "message.mention", "system.message"});
    public final String body;
    /**
     * Nullable, and the only field that equals and hashCode check for null.
     */
    public final Integer badge;
    public final String conversationId;
    public final String conversationName;
    public final boolean isGroup;
    public final String messageId;
    public final String senderName;
    public final String title;
    public final boolean quickReply;

    public ChatPush(String conversationId, String messageId, String senderName, String conversationName, boolean isGroup, String title, String body, Integer badge, boolean quickReply) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.senderName = senderName;
        this.conversationName = conversationName;
        this.isGroup = isGroup;
        this.title = title;
        this.body = body;
        this.badge = badge;
        this.quickReply = quickReply;
    }

    @Override
    public final String toString() {
        // Prints every field by name, in constructor order.
        StringBuilder sb = new StringBuilder("ChatPush(conversationId=").append(this.conversationId).append(", messageId=").append(this.messageId).append(", senderName=");
        sb.append(this.senderName).append(", conversationName=").append(this.conversationName).append(", isGroup=");
        return sb.append(this.isGroup).append(", title=").append(this.title).append(", body=").append(this.body).append(", badge=").append(this.badge).append(", quickReply=").append(this.quickReply).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatPush)) {
            return false;
        }
        ChatPush chatPush = (ChatPush) other;
        // Compares every field; badge uses a null-safe comparison, so two null badges count as
        // equal.
        return this.conversationId.equals(chatPush.conversationId) && this.messageId.equals(chatPush.messageId) && this.senderName.equals(chatPush.senderName) && this.conversationName.equals(chatPush.conversationName) && this.isGroup == chatPush.isGroup && this.title.equals(chatPush.title) && this.body.equals(chatPush.body) && Intrinsics.areEqual(this.badge, chatPush.badge) && this.quickReply == chatPush.quickReply;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in field order: each step multiplies the running
        // value by 31 and adds the next field's hash.
        int n = this.conversationId.hashCode();
        int r2 = (n * 31 + this.messageId.hashCode()) * 31;
        int r3 = (r2 + this.senderName.hashCode()) * 31;
        int r4 = (r3 + this.conversationName.hashCode()) * 31;

        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode returns.
        int isGroupHash = this.isGroup ? 1231 : 1237;
        int titleHash = ((isGroupHash + r4) * 31 + this.title.hashCode()) * 31;

        int finalHash = (titleHash + this.body.hashCode()) * 31;
        Integer badge = this.badge;
        // A null badge adds 0, so it hashes like a badge of 0, although equals treats the two as
        // unequal.
        int baseHash = finalHash + (badge == null ? 0 : badge.hashCode());

        int result = baseHash * 31;
        int quickReplyHash = this.quickReply ? 1231 : 1237;

        // Equal objects always get equal hashes, because hashCode reads exactly the fields that
        // equals compares.
        return result + quickReplyHash;
    }
}
