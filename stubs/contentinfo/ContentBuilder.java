// Stand-in for androidx.core ContentInfoCompat.BuilderCompat.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setContentUri(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
