// Stand-in for Glide's AnimatedImageDrawableResource.
package imaging;

import android.graphics.drawable.AnimatedImageDrawable;

public final class DrawableResource {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public DrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }
}
