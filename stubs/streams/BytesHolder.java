// Stand-in for the record plugin's PCM stream handler: Dart's listener (sink) gets the chunks of a streamed recording.
package streams;

public class BytesHolder implements channel.StreamHandler {
    public volatile ac.i_2 sink;

    @Override
    public void onListen(Object arguments, ac.i_2 events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
