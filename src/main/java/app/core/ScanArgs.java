/*
 * Holds a picker and the mode ScanCompletionListener switches on.
 */
package app.core;

public final class ScanArgs {
    public final MediaPicker picker;
    public final int kind;
    public ScanArgs(MediaPicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }
}
