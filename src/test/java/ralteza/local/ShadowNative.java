/*
 * Robolectric runs this class in place of Native.dispatchEvent, so tests can read the events from
 * the list or from GameTest's captured output.
 */
package ralteza.local;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native side of Native.dispatchEvent, the game's C++ engine, which is not here:
 * each event is printed and kept.
 */
@Implements(Native.class)
public class ShadowNative {
    /**
     * Static and shared by all tests; a test clears it right before the step it checks, as
     * ReachabilityTest does.
     */
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected static void dispatchEvent(String event, String value) {
        // Printed as "Native event <name> <- <value>", so the line also lands in GameTest's
        // captured output.
        System.out.println("Native event " + event + " <- " + value);
        events.add(event + " " + value);
    }
}
