// Stand-in for media3's MediaPeriodQueue as its analytics update reads it: the periods queued.
package lists;

public final class AudioHandler {
    public final ItemList items = new ItemList();

    public ItemList getItems() {
        return items;
    }
}
