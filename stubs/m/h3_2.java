// Stand-in for AppCompat's TintTypedArray: the styled attributes (B), with colour-state-list lookup and recycle; R8 merged datatransport's CctTransportBackend.HttpRequest here: url (A), body (B), api key (C); and the record plugin's stop listener (B runs when a stop failed).
package m;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class h3_2 {
    public final Object A;
    public final Object B;
    public final Object C;

    public h3_2(TypedArray array) {
        this(null, array, null);
    }

    public h3_2(Object url, Object body, Object apiKey) {
        this.A = url;
        this.B = body;
        this.C = apiKey;
    }

    public h3_2(Runnable onStopFailed) {
        this(null, onStopFailed, null);
    }

    public void e0() {
        ((Runnable) B).run();
    }

    /** obtainStyledAttributes */
    public static h3_2 Z(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new h3_2(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /** getColorStateList */
    public ColorStateList L(int index) {
        return ((TypedArray) B).getColorStateList(index);
    }

    /** recycle */
    public void c0() {
        ((TypedArray) B).recycle();
    }
}
