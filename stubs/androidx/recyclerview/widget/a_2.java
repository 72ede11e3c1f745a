// Stand-in for RecyclerView.LayoutManager (the type an orientation helper measures).
package androidx.recyclerview.widget;

public class a_2 {
}
