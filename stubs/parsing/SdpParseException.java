// Stand-in for media3's ParserException for malformed SDP.
package parsing;

public final class SdpParseException extends c1.n0_2 {
    public SdpParseException(String message) {
        super(message);
    }
}
