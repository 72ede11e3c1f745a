// Stand-in for Flutter's ViewUtils: ViewVisitor is asked about each view of a hierarchy.
package io.flutter.util;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean a(android.view.View view);
    }
}
