// Stand-in for media3's SeiReader: c holds the caption outputs the SEI messages' CEA-608/708 data goes to.
package o3;

public final class d0_2 {
    public final extractor.TrackOutput[] c;

    public d0_2(extractor.TrackOutput[] outputs) {
        this.c = outputs;
    }
}
