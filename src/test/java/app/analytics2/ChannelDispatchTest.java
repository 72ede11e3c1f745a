/*
 * Drives MainActivity's platform channels through Dart helpers. One test checks that a handler
 * that throws is answered with an error envelope and an unknown method with null. The other checks
 * that the mouse-cursor channel sets the pointer icon of the activity's content view.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.PointerIcon;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChannelDispatchTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aHandlerThatThrowsIsAnsweredWithItsMessageAndStackTrace() {
        // The permission handler parses its argument as a number, so the string "camera" throws
        // NumberFormatException; the reply envelope is "error", the message and the stack trace.
        Object[] error = Dart.reply(activity, PermissionHandlerTest.CHANNEL, "checkPermissionStatus", "camera");
        assertEquals("error", error[0]);
        assertEquals("For input string: \"camera\"", error[1]);
        assertTrue(((String) error[2]).contains("NumberFormatException"));
        // A method the handler doesn't know is answered with null, not with an error.
        assertNull(Dart.reply(activity, PermissionHandlerTest.CHANNEL, "noSuchMethod", null));
    }

    @Test
    public void theMouseCursorIsTheOneFlutterAsksFor() {
        // The first child of the content view is the view whose pointer icon the cursor channel
        // sets.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Dart.call(activity, "flutter/mousecursor", "activateSystemCursor", new HashMap<>(Map.of("kind", "click")));
        assertEquals(PointerIcon.TYPE_HAND, view.getPointerIcon().getType());
        // An unknown cursor kind falls back to the arrow.
        Dart.call(activity, "flutter/mousecursor", "activateSystemCursor", new HashMap<>(Map.of("kind", "noSuchCursor")));
        assertEquals(PointerIcon.TYPE_ARROW, view.getPointerIcon().getType());
    }
}
