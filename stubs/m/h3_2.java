// Stand-in for AppCompat's TintTypedArray: the styled attributes (B), with colour-state-list lookup and recycle.
package m;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class h3_2 {
    public final Object B;

    public h3_2(TypedArray array) {
        this.B = array;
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
