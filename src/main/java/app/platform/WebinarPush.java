/*
 * Holds one webinar push (type, webinar id, join code, title, body, status) as an immutable value
 * with field-by-field equality. webinarKey builds a key from the event part of the type, the ids
 * and the status. MESSAGES maps seven webinar type strings to fixed message texts; nothing in this
 * class reads it.
 */
package app.platform;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebinarPush {
    /**
     * Typed as Object, so callers must cast it to a Map to look up a type.
     */
    public static final Object MESSAGES = MapsKt.mapOf(new Pair("webinar.started", "Cu\u1ed9c h\u1ecdp \u0111\u00e3 b\u1eaft \u0111\u1ea7u"), new Pair("webinar.reminder", "Cu\u1ed9c h\u1ecdp s\u1eafp b\u1eaft \u0111\u1ea7u"), new Pair("webinar.invited", "B\u1ea1n \u0111\u01b0\u1ee3c m\u1eddi tham gia cu\u1ed9c h\u1ecdp tr\u1ef1c tuy\u1ebfn"), new Pair("webinar.rescheduled", "Cu\u1ed9c h\u1ecdp \u0111\u1ed5i gi\u1edd"), new Pair("webinar.cancelled", "Cu\u1ed9c h\u1ecdp \u0111\u00e3 hu\u1ef7"), new Pair("webinar.announced", "Cu\u1ed9c h\u1ecdp m\u1edbi"), new Pair("webinar.host_missing", "Cu\u1ed9c h\u1ecdp ch\u01b0a c\u00f3 ch\u1ee7 tr\u00ec"));

    public final String body;

    public final String joinCode;

    public final String status;

    public final String title;

    public final String type;

    public final String webinarId;

    public WebinarPush(String type, String webinarId, String joinCode, String title, String body, String status) {
        this.type = type;
        this.webinarId = webinarId;
        this.joinCode = joinCode;
        this.title = title;
        this.body = body;
        this.status = status;
    }

    public final String webinarKey() {
        // Example: type "webinar.started", id "w1", code "abc", status "live" gives
        // "webinar:started|w1|abc|live". Title and body are not part of the key, so pushes that
        // differ only in text share a key.
        return "webinar:" + StringsKt.removePrefix(this.type, "webinar.") + "|" + this.webinarId + "|" + this.joinCode + "|" + this.status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            WebinarPush webinarPush = other instanceof WebinarPush ? (WebinarPush) other : null;
            // type, webinarId, joinCode and status are compared with equals, so they must not be
            // null. title and body go through Intrinsics.areEqual.
            if (webinarPush != null && this.type.equals(webinarPush.type) && this.webinarId.equals(webinarPush.webinarId) && this.joinCode.equals(webinarPush.joinCode) && Intrinsics.areEqual(this.title, webinarPush.title) && Intrinsics.areEqual(this.body, webinarPush.body) && this.status.equals(webinarPush.status)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined as a base-31 polynomial in the order type, webinarId, joinCode,
        // title, body, status. These are the same six fields equals compares, so equal pushes hash
        // alike.
        return this.status.hashCode() + ((((this.type.hashCode() * 31 + this.webinarId.hashCode()) * 31 + this.joinCode.hashCode()) * 31 + this.title.hashCode()) * 31 + this.body.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "WebinarPush(type=" + this.type + ", webinarId=" + this.webinarId + ", joinCode=" + this.joinCode + ", title=" + this.title + ", body=" + this.body + ", status=" + this.status + ")";
    }
}
