// Stand-in for Flutter's MouseCursorPlugin.MouseCursorViewDelegate (the view the cursor is set on).
package store;

public interface StoreClient {
}
