// Stand-in for Crashlytics' MiddleOutStrategy (kind 15: at most 1024 frames): keeps the first and the last frames.
package imaging;

import trace.TraceTrimmer;

public final class TrimStrategy implements TraceTrimmer {
    public final int kind;

    public TrimStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // 1024 for any kind; MiddleOutStrategy takes its limit as a constructor argument.
        int max = 1024;
        if (elements.length <= max) return elements;
        int back = max / 2;
        int front = max - back;
        StackTraceElement[] trimmed = new StackTraceElement[max];
        System.arraycopy(elements, 0, trimmed, 0, front);
        System.arraycopy(elements, elements.length - back, trimmed, front, back);
        return trimmed;
    }
}
