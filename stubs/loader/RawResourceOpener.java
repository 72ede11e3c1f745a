// Stand-in for Glide's DirectResourceLoader.ResourceOpener: opens and closes a raw resource as its data class.
package loader;

import android.content.res.Resources;

import java.io.IOException;

public interface RawResourceOpener {
    Class getDataClass();

    Object openRawResource(Resources.Theme theme, Resources resources, int resourceId);

    void closeResource(Object data) throws IOException;
}
