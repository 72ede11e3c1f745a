// Stand-in for the record plugin's CaptureEngine: what captures the audio, and its pending stop request.
package capture;

public abstract class CaptureEngine {
    public Object request;
}
