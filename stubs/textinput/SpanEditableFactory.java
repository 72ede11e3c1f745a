// Stand-in for emoji2's EmojiEditableFactory: the one shared editable factory, and the layout watcher class it found.
package textinput;

import android.text.Editable;

/**
 * Editable.Factory's plain editables are inherited; emoji2's factory builds a SpannableBuilder
 * with watcherClass once that is set.
 */
public class SpanEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile SpanEditableFactory instance;
    public static Class<?> watcherClass;
}
