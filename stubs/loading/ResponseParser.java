// Stand-in for media3's ParsingLoadable.Parser.
package loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseParser {
    Object parse(Uri uri, InputStream input) throws IOException;
}
