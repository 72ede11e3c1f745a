// Stand-in for media3's ParserException for malformed SDP.
package parsing;

import java.io.IOException;

public final class SdpParseException extends IOException {
    public SdpParseException(String message) {
        super(message);
    }
}
