/*
 * The base class for the tests. Before each test it swaps System.out for an in-memory buffer and
 * starts AppActivity through create, start and resume. After each test it restores the real
 * stream. lua idles the main looper and then searches the buffer for the last line printed for a
 * target.
 */
package com.ldsg.easygame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android does and keeps what the engine's Lua bridge stand-in prints.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Collects everything printed during one test and is never cleared, so lua scans the whole
     * test's output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected AppActivity activity;

    @Before
    public void startGame() {
        stdout = System.out;
        // Autoflush is on, so each println is in the buffer before lua reads it.
        System.setOut(new PrintStream(out, true));
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    protected static void idle() {
        // Runs the tasks posted to the main looper, such as results posted back to Lua, before a
        // test checks their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, then gives the last value Lua got as "function 3" or "global X", or null. */
    protected String lua(String target) {
        idle();
        String prefix = "Lua " + target + " <- ";
        String last = null;
        for (String line : out.toString().split("\n")) {
            // The last match wins, so repeated calls to the same function report the newest value.
            // For example, "Lua function 11 <- done" gives "done".
            if (line.startsWith(prefix)) last = line.substring(prefix.length());
        }
        return last;
    }
}
