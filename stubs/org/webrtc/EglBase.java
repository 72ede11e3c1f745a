// Stand-in for WebRTC's EglBase: no EGL runs here; a base only keeps whether it has a surface to make current.
package org.webrtc;

public interface EglBase {
    int[] CONFIG_PIXEL_BUFFER = {};

    interface Context {
    }

    static EglBase create(Context sharedContext, int[] configAttributes) {
        // Ignores both arguments and creates no EGL context, unlike WebRTC, which builds one from
        // them.
        return new Plain();
    }

    void createDummyPbufferSurface();

    void makeCurrent();

    void release();

    final class Plain implements EglBase {
        private boolean surface;

        @Override
        public void createDummyPbufferSurface() {
            if (surface) throw new RuntimeException("Already has an EGLSurface");
            surface = true;
        }

        @Override
        public void makeCurrent() {
            if (!surface) throw new RuntimeException("No EGLSurface - can't make current");
        }

        @Override
        public void release() {
            surface = false;
        }
    }
}
