// Stand-in for androidx.core NotificationCompat.MessagingStyle.Message: a text, its time and c, the sender.
package u;

public final class w_2 {
    public final CharSequence a;
    public final long b;
    public final k0_2 c;

    public w_2(CharSequence text, long timestamp, k0_2 person) {
        this.a = text;
        this.b = timestamp;
        this.c = person;
    }
}
