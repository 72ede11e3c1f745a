package app.platform;

import com.cloudwebrtc.webrtc.audio.AudioProcessingAdapter;

/** Holds the audio-processing adapter together with its event sink and processor. */
public final class AudioProcessingHolder {
    public final fd.a_2 processor;
    public events.EventSink2 eventSink;
    public AudioProcessingAdapter audioProcessingAdapter;

    public AudioProcessingHolder(fd.a_2 processor) {
        this.processor = processor;
    }

    /**
     * The default processor is DefaultProcessor(21). eventSink and audioProcessingAdapter stay
     * null until assigned.
     */
    public AudioProcessingHolder() {
        processing.DefaultProcessor processor = new processing.DefaultProcessor(21);
        this.processor = processor;
    }
}
