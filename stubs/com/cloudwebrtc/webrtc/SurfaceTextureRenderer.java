// Stand-in for flutter_webrtc's SurfaceTextureRenderer: no renderer runs here.
package com.cloudwebrtc.webrtc;

public class SurfaceTextureRenderer {
    /** A renderer lambda body; with no GL surface there is nothing to do. */
    public static void o() {
    }
}
