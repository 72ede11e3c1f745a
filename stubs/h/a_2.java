// Stand-in for AppCompat's R.styleable: AppCompatImageView (f), from the app's merged resources.
package h;

public final class a_2 {
    public static final int[] f = vn.brirobex.meet.R.styleable.AppCompatImageView;
}
