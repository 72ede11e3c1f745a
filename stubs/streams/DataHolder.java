// Stand-in for the record plugin's state stream handler: like the PCM one, its listener (sink) hears each state and the
// errors reported; a pause reaches the device through it.
package streams;

public final class DataHolder extends BytesHolder {
    /** The plugin's recorder (audio.AudioRecorder). */
    public final Object recorder;
    /** Told when a stop failed (m.h3_2's listener role). */
    public Object listener;

    public DataHolder(Object recorder) {
        this.recorder = recorder;
    }

    public void report(Throwable error) {
        Exception exception = error instanceof Exception ? (Exception) error : new Exception(error);
        dispatch.Dispatcher.post(new app.recording.TaskRunner(5, this, exception));
    }

    /** The device stops capturing while paused. */
    public void notifyPause(Object handle) {
        ((recorder.Microphone) handle).active = false;
    }
}
