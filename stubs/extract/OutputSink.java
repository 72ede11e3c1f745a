// Stand-in for media3's ExtractorOutput.
package extract;

public interface OutputSink {
    TrackSink track(int id, int type);

    void endTracks();

    void setSeekIndex(SeekIndex seekIndex);
}
