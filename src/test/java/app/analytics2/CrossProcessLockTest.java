/*
 * Checks acquireFidLock: it creates generatefid.lock in the files directory and holds a file lock
 * on it. The pair it returns has the open channel as first and the lock as second. unlock releases
 * both.
 */
package app.analytics2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {
    @Test
    public void theFidLockIsHeldUntilUnlocked() {
        Context context = RuntimeEnvironment.getApplication();
        // The holder comes back with the FileChannel as first and the FileLock as second.
        ChannelHandler lock = ChannelHandler.acquireFidLock(context);
        FileLock fileLock = (FileLock) lock.second;
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        assertTrue(fileLock.isValid());
        // Held already: a second taker gets nothing and goes on without the lock.
        assertNull(ChannelHandler.acquireFidLock(context));
        // Unlocking both releases the lock and closes the channel, as the two asserts after it
        // show.
        lock.unlock();
        assertFalse(fileLock.isValid());
        assertFalse(((FileChannel) lock.first).isOpen());
    }
}
