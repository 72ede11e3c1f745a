/*
 * Immutable value holding the four string fields of a channel push, compared and hashed on all
 * four. Every field must be non-null, because equals and hashCode call methods on them.
 */
package app.platform;

/** A parsed channel push. */
public final class ChannelPush {
  public final String channelId;
  public final String messageId;
  public final String title;
  public final String body;

  public ChannelPush(String channelId, String messageId, String title, String body) {
    this.channelId = channelId;
    this.messageId = messageId;
    this.title = title;
    this.body = body;
  }

  /** Key of this push's channel. */
  public String channelKey() {
    // For example, channelId "42" gives "channel:42".
    return "channel:".concat(channelId);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChannelPush)) return false;
    ChannelPush other = (ChannelPush) o;
    return channelId.equals(other.channelId)
        && messageId.equals(other.messageId)
        && title.equals(other.title)
        && body.equals(other.body);
  }

  @Override
  public int hashCode() {
    // Combines the field hashes with multiplier 31 in declaration order, consistent with equals.
    int result = (channelId.hashCode() * 31 + messageId.hashCode()) * 31;
    result = (result + title.hashCode()) * 31;
    return body.hashCode() + result;
  }

  @Override
  public String toString() {
    return "ChannelPush(channelId=" + channelId + ", messageId=" + messageId + ", title=" + title
        + ", body=" + body + ")";
  }
}
