// Stand-in for the view callback of the merged adapter (mode and visibility changes).
package widget;

public interface ViewCallback {
    void onModeChanged(int mode);

    void onVisibilityChanged(int visibility);
}
