// Stand-in for androidx DataStore<Preferences>: one file, read and migrated on first use; each edit is written through.
package m0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    public final File file;
    public final l1.w_2 corruptionHandler;
    public final List migrations;
    private q0.g_2 data;

    public h_2(File file, l1.w_2 corruptionHandler, List migrations) {
        this.file = file;
        this.corruptionHandler = corruptionHandler;
        this.migrations = migrations;
    }

    /** data: the current preferences. */
    public synchronized q0.g_2 a() {
        if (data != null) return data;
        q0.g_2 current = new q0.b_2(1, true);
        if (file.exists()) {
            // Java serialization of a LinkedHashMap, not DataStore's protobuf preferences format,
            // so a protobuf file fails here and goes to the corruption handler.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                current.a.putAll((LinkedHashMap) in.readObject());
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                current = (q0.g_2) corruptionHandler.a(new b_2("Cannot read " + file, e));
                write(current);
            }
        }
        for (Object migration : migrations) {
            q0.g_2 migrated = ((o0.c_2) migration).a(current);
            if (migrated != current) write(migrated);
            current = migrated;
        }
        return data = current;
    }

    /** edit: transform gets a mutable copy of the preferences, which is then stored. */
    public synchronized q0.g_2 b(Function1 transform) {
        q0.b_2 next = new q0.b_2(1, false);
        next.a.putAll(a().a);
        transform.invoke(next);
        write(next);
        return data = next;
    }

    private void write(q0.g_2 preferences) {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new LinkedHashMap<>(preferences.a));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!tmp.renameTo(file)) throw new UncheckedIOException(new IOException("Cannot write " + file));
    }
}
