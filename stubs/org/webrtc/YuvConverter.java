// Stand-in for WebRTC's YuvConverter: no GL runs here.
package org.webrtc;

public class YuvConverter {
    public void release() {
    }
}
