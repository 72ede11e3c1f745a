// Stand-in for androidx.core NotificationCompat: its Builder collects the fields and builds a platform Notification; its Action (with Action.Builder) holds the platform action; its styles set a platform style and restore from a posted notification's extras.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;
    public static final int VISIBILITY_PRIVATE = 0;

    public static class Builder {
        public final Context mContext;
        public final String mChannelId;
        /** Holds the small icon and the flags. */
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public int mNumber;
        public int mPriority;
        public String mCategory;
        public Bundle mExtras;
        public int mColor;
        public int mVisibility;
        public final ArrayList<Action> mActions = new ArrayList<>();
        public Style mStyle;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        /** The platform builder limits the length itself. */
        protected static CharSequence limitCharSequenceLength(CharSequence text) {
            // The text is returned unchanged here, while androidx cuts anything longer than 5 *
            // 1024 characters down to that length.
            return text;
        }

        public Builder setContentTitle(CharSequence title) {
            mContentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = limitCharSequenceLength(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mContentIntent = intent;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setNumber(int number) {
            mNumber = number;
            return this;
        }

        public Builder setPriority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder setCategory(String category) {
            mCategory = category;
            return this;
        }

        public Builder setColor(int argb) {
            mColor = argb;
            return this;
        }

        public Builder setVisibility(int visibility) {
            mVisibility = visibility;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        private void setFlag(int flag, boolean on) {
            if (on) mNotification.flags |= flag;
            else mNotification.flags &= ~flag;
        }

        public Builder addExtras(Bundle extras) {
            if (extras != null) {
                if (mExtras == null) mExtras = new Bundle(extras);
                else mExtras.putAll(extras);
            }
            return this;
        }

        public Builder setStyle(Style style) {
            this.mStyle = style;
            return this;
        }

        public Builder addAction(Action action) {
            // A null action is added here too and then throws a NullPointerException in build at
            // action.action, while androidx ignores a null action.
            mActions.add(action);
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setSmallIcon(mNotification.icon).setContentTitle(mContentTitle).setContentText(mContentText).setContentIntent(mContentIntent)
                    .setNumber(mNumber).setPriority(mPriority).setCategory(mCategory).setColor(mColor).setVisibility(mVisibility);
            if (mExtras != null) builder.addExtras(mExtras);
            // Unlike androidx, the style adds no compat template class name to the extras, and
            // only the platform style goes on the builder.
            Notification.Style platform = mStyle == null ? null : mStyle.platform();
            if (platform != null) builder.setStyle(platform);
            for (Action action : mActions) builder.addAction(action.action);
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    public static class Action {
        public static final int SEMANTIC_ACTION_REPLY = 1;
        public static final int SEMANTIC_ACTION_MARK_AS_READ = 2;

        public final Notification.Action action;

        public Action(Notification.Action action) {
            this.action = action;
        }

        /** Builds a platform action with its remote inputs. */
        public static final class Builder {
            public final int icon;
            public final CharSequence title;
            public final PendingIntent intent;
            private boolean mAllowGeneratedReplies;
            private ArrayList<RemoteInput> mRemoteInputs;
            private int mSemanticAction;
            /** The platform action has no such flag. */
            private boolean mShowsUserInterface = true;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Builder addRemoteInput(RemoteInput remoteInput) {
                if (mRemoteInputs == null) mRemoteInputs = new ArrayList<>();
                if (remoteInput != null) mRemoteInputs.add(remoteInput);
                return this;
            }

            public Builder setAllowGeneratedReplies(boolean allowGeneratedReplies) {
                mAllowGeneratedReplies = allowGeneratedReplies;
                return this;
            }

            public Builder setSemanticAction(int semanticAction) {
                mSemanticAction = semanticAction;
                return this;
            }

            public Builder setShowsUserInterface(boolean showsUserInterface) {
                mShowsUserInterface = showsUserInterface;
                return this;
            }

            /**
             * mShowsUserInterface never reaches the built action here, while androidx passes it on
             * in the action's extras.
             */
            public Action build() {
                Notification.Action.Builder builder = new Notification.Action.Builder(icon, title, intent)
                        .setAllowGeneratedReplies(mAllowGeneratedReplies).setSemanticAction(mSemanticAction);
                if (mRemoteInputs != null) {
                    for (RemoteInput input : mRemoteInputs) {
                        android.app.RemoteInput.Builder remote = new android.app.RemoteInput.Builder(input.resultKey).setLabel(input.label).addExtras(input.extras);
                        for (String type : input.allowedDataTypes) remote.setAllowDataType(type, true);
                        builder.addRemoteInput(remote.build());
                    }
                }
                return new Action(builder.build());
            }
        }
    }

    /** The platform style it sets, and its restore from a posted notification's extras. */
    public abstract static class Style {
        /** The platform style to set; the styles the app only recognises set none. */
        public Notification.Style platform() {
            return null;
        }

        /** Reads back what this style keeps. */
        public void restoreFromCompatExtras(Bundle extras) {
        }
    }

    public static class BigTextStyle extends Style {
        private CharSequence mBigText;

        public BigTextStyle bigText(CharSequence cs) {
            mBigText = Builder.limitCharSequenceLength(cs);
            return this;
        }

        @Override
        public Notification.Style platform() {
            return new Notification.BigTextStyle().bigText(mBigText);
        }

        @Override
        public void restoreFromCompatExtras(Bundle extras) {
            mBigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        }
    }

    public static class MessagingStyle extends Style {
        private Person mUser;
        private final List<Message> mMessages = new ArrayList<>();
        private CharSequence mConversationTitle;
        private Boolean mIsGroupConversation;

        public MessagingStyle() {
        }

        public MessagingStyle(Person user) {
            // There is no check here, while androidx throws IllegalArgumentException when the
            // user's name is empty.
            this.mUser = user;
        }

        public List<Message> getMessages() {
            return mMessages;
        }

        public MessagingStyle setConversationTitle(CharSequence conversationTitle) {
            mConversationTitle = conversationTitle;
            return this;
        }

        public MessagingStyle setGroupConversation(boolean isGroupConversation) {
            mIsGroupConversation = isGroupConversation;
            return this;
        }

        @Override
        public Notification.Style platform() {
            Notification.MessagingStyle style = new Notification.MessagingStyle(mUser.person).setConversationTitle(mConversationTitle);
            if (mIsGroupConversation != null) style.setGroupConversation(mIsGroupConversation);
            for (Message message : mMessages) {
                style.addMessage(new Notification.MessagingStyle.Message(message.mText, message.mTimestamp, message.mPerson == null ? null : message.mPerson.person));
            }
            return style;
        }

        /** Reads the user, title, group flag and messages the platform style wrote. */
        @Override
        public void restoreFromCompatExtras(Bundle extras) {
            android.app.Person self = extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, android.app.Person.class);
            if (self == null) self = new android.app.Person.Builder().setName(extras.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME)).build();
            mUser = new Person(self);
            mConversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
            if (extras.containsKey(Notification.EXTRA_IS_GROUP_CONVERSATION)) mIsGroupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
            mMessages.clear();
            Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
            if (messages == null) return;
            for (Parcelable item : messages) {
                // Every item is cast to Bundle and kept, while androidx skips items that are not
                // bundles and messages that lack text or time.
                Bundle message = (Bundle) item;
                android.app.Person sender = message.getParcelable("sender_person", android.app.Person.class);
                if (sender == null && message.getCharSequence("sender") != null) {
                    sender = new android.app.Person.Builder().setName(message.getCharSequence("sender")).build();
                }
                mMessages.add(new Message(message.getCharSequence("text"), message.getLong("time"), sender == null ? null : new Person(sender)));
            }
        }

        /** A text, its time and its sender. */
        public static final class Message {
            private final CharSequence mText;
            private final long mTimestamp;
            private final Person mPerson;

            public Message(CharSequence text, long timestamp, Person person) {
                this.mText = text;
                this.mTimestamp = timestamp;
                this.mPerson = person;
            }

            public Person getPerson() {
                return mPerson;
            }
        }
    }

    /** The styles below are recognised when a posted notification is restored, never built here. */
    public static class BigPictureStyle extends Style {
    }

    public static class InboxStyle extends Style {
    }

    public static class CallStyle extends Style {
    }

    public static class DecoratedCustomViewStyle extends Style {
    }

    public static class ProgressStyle extends Style {
    }
}
