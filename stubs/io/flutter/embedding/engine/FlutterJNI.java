// Stand-in for Flutter's FlutterJNI: the native engine, which this host does not have; it notes the font-manager prefetch.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
