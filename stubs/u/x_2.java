// Stand-in for androidx.core NotificationCompat.MessagingStyle: e the messages, h the conversation title, i the group flag.
package u;

import android.app.Notification;
import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class x_2 extends c0_2 {
    public k0_2 user;
    public final ArrayList<w_2> e = new ArrayList<>();
    public CharSequence h;
    public Boolean i;

    public x_2() {
    }

    public x_2(k0_2 user) {
        this.user = user;
    }

    @Override
    public Notification.Style platform() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.person).setConversationTitle(h);
        if (i != null) style.setGroupConversation(i);
        for (w_2 message : e) {
            style.addMessage(new Notification.MessagingStyle.Message(message.a, message.b, message.c == null ? null : message.c.person));
        }
        return style;
    }

    /** Reads the user, title, group flag and messages the platform style wrote. */
    @Override
    public void d(Bundle extras) {
        Person self = extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, Person.class);
        if (self == null) self = new Person.Builder().setName(extras.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME)).build();
        user = new k0_2(self);
        h = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (extras.containsKey(Notification.EXTRA_IS_GROUP_CONVERSATION)) i = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
        e.clear();
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages == null) return;
        for (Parcelable item : messages) {
            Bundle message = (Bundle) item;
            Person sender = message.getParcelable("sender_person", Person.class);
            if (sender == null && message.getCharSequence("sender") != null) {
                sender = new Person.Builder().setName(message.getCharSequence("sender")).build();
            }
            e.add(new w_2(message.getCharSequence("text"), message.getLong("time"), sender == null ? null : new k0_2(sender)));
        }
    }
}
