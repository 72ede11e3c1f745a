/*
 * Walks the key set of an EventParams bundle, returning each key as a String, and is read-only.
 */
package app.analytics2;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    public final Iterator keys;

    public BundleKeyIterator(EventParams params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.keys.next();
    }

    @Override
    public final void remove() {
        // Removal always throws, so this iterator can never change the bundle.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
