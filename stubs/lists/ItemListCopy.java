// Stand-in for Guava's ImmutableList.copyOf over the media period list.
package lists;

public final class ItemListCopy extends ItemList {
    public static ItemListCopy copyOf(ItemList items) {
        ItemListCopy copy = new ItemListCopy();
        copy.addAll(items);
        return copy;
    }
}
