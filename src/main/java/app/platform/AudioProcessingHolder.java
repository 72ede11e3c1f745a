package app.platform;

import com.cloudwebrtc.webrtc.audio.AudioProcessingAdapter;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function0;

/** Holds the audio-processing adapter together with its event sink and processor. */
public final class AudioProcessingHolder {
    public final Function0 pluginProvider;
    public MethodChannel eventSink;
    public AudioProcessingAdapter attachedAdapter;

    public AudioProcessingHolder(Function0 processor) {
        this.pluginProvider = processor;
    }

    /**
     * The default processor is DefaultProcessor(21). eventSink and attachedAdapter stay
     * null until assigned.
     */
    public AudioProcessingHolder() {
        processing.DefaultProcessor processor = new processing.DefaultProcessor(21);
        this.pluginProvider = processor;
    }
}
