/*
 * Holds one appointment push (type, appointment id, conversation id, title, body) as an immutable
 * value with field-by-field equality. It derives two string keys from those fields. threadKey
 * chooses between the conversation id and a per-appointment report key, depending on the type.
 * groupKey combines the appointment id with the event part of the type. TYPES lists three type
 * strings, but nothing in this class checks type against them.
 */
package app.platform;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppointmentPush {
    /**
     * Three type strings; the constructor accepts any type, so membership is only checked where a
     * caller consults this set.
     */
    public static final Set TYPES = SetsKt.setOf(new String[]{"appointment.updated", "appointment.reminder", "appointment.report_prompt"});

    public final String appointmentId;

    public final String conversationId;

    public final String body;

    public final String title;

    public final String type;

    public AppointmentPush(String type, String appointmentId, String conversationId, String title, String body) {
        this.type = type;
        this.appointmentId = appointmentId;
        this.conversationId = conversationId;
        this.title = title;
        this.body = body;
    }

    /**
     * Report prompts get a key built from both ids: type "appointment.report_prompt", id "a1",
     * conversation "c9" gives "appointment-report:a1|c9". Any other type returns the bare
     * conversation id, so updates and reminders for one conversation share a key.
     */
    public final String threadKey() {
        if (this.type.equals("appointment.report_prompt")) {
            return "appointment-report:" + this.appointmentId + "|" + this.conversationId;
        }
        return this.conversationId;
    }

    /**
     * The "appointment." prefix and the type are passed to StringsKt.removePrefix, and the result is joined with
     * the appointment id.
     */
    public final String groupKey() {
        String event = StringsKt.removePrefix(this.type, "appointment.");
        // Example: type "appointment.reminder", id "a1" gives "appointment:a1:reminder". A type
        // without the prefix is kept whole.
        return "appointment:" + this.appointmentId + ":" + event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            AppointmentPush appointmentPush = other instanceof AppointmentPush ? (AppointmentPush) other : null;
            // type and both ids are compared with equals, so they must not be null. title and body
            // go through Intrinsics.areEqual.
            if (appointmentPush != null && this.type.equals(appointmentPush.type) && this.appointmentId.equals(appointmentPush.appointmentId) && this.conversationId.equals(appointmentPush.conversationId) && Intrinsics.areEqual(this.title, appointmentPush.title) && Intrinsics.areEqual(this.body, appointmentPush.body)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined as a base-31 polynomial in the order type, appointmentId,
        // conversationId, title, body. These are the same five fields equals compares, so equal
        // pushes hash alike.
        return this.body.hashCode() + (((this.type.hashCode() * 31 + this.appointmentId.hashCode()) * 31 + this.conversationId.hashCode()) * 31 + this.title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "AppointmentPush(type=" + this.type + ", appointmentId=" + this.appointmentId + ", conversationId=" + this.conversationId + ", title=" + this.title + ", body=" + this.body + ")";
    }
}
