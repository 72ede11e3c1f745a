// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: the context the emoji font config is made from.
package emojiinit;

import android.content.Context;

public class EmojiInitializer {
    public final Context context;

    public EmojiInitializer(Context context) {
        this.context = context;
    }
}
