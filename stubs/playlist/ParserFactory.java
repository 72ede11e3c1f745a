// Stand-in for media3's HlsPlaylistParserFactory.
package playlist;

import loading.ResponseParser;

public interface ParserFactory {
    ResponseParser createParser(VariantList multivariantPlaylist, SegmentList previousMediaPlaylist);

    ResponseParser createDefaultParser();
}
