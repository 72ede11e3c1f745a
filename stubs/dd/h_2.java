// Stand-in for kotlin.io.FileTreeWalk, walking bottom-up: a directory comes after its contents.
package dd;

import java.io.File;

public final class h_2 {
    public final kotlin.io.FileTreeWalk walk;

    public h_2(File start) {
        this.walk = kotlin.io.FilesKt.walkBottomUp(start);
    }
}
