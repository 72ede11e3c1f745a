// Stand-in for flutter_webrtc's MethodCallHandlerImpl: it holds the getUserMedia side.
package com.cloudwebrtc.webrtc;

public class MethodCallHandlerImpl {
    public final GetUserMediaImpl getUserMediaImpl = new GetUserMediaImpl();
}
