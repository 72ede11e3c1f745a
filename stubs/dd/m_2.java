// Stand-in for kotlin.io.FilesKt (extension, copyTo).
package dd;

import java.io.File;

import kotlin.io.FilesKt;

public final class m_2 {
    /**
     * copyTo with Kotlin's default-argument mask: bit 2 set leaves overwrite at its default, false;
     * bit 2 clear means the caller passed overwrite, which is only ever written out as true.
     */
    public static File a(File source, File target, int mask) {
        return FilesKt.copyTo(source, target, (mask & 2) == 0, 8192);
    }

    public static String b(File file) {
        return FilesKt.getExtension(file);
    }
}
