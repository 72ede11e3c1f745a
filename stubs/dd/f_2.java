// Stand-in for kotlin.io.FileTreeWalk's iterator.
package dd;

import java.io.File;
import java.util.Iterator;

public final class f_2 implements Iterator<File> {
    public final Iterator<File> files;

    public f_2(h_2 walk) {
        this.files = walk.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
