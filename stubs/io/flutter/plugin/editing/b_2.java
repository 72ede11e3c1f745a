// Stand-in for Flutter's MouseCursorChannel.MouseCursorMethodHandler.
package io.flutter.plugin.editing;

public interface b_2 {
    void setPointerIconType(String kind);
}
