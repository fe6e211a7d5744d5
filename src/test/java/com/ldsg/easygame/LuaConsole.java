/*
 * Starts AppActivity, grants the manifest's permissions, then invokes one static method for each
 * line of a calls file by reflection. Each line is echoed with "> ", a non-void result is printed
 * with "= ", and a failure is printed with "error: " without stopping the run. The main looper is
 * idled after every line, so posted callbacks print before the next call runs.
 */
package com.ldsg.easygame;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: it does the engine's part. Under Robolectric it starts AppActivity, grants the
 * permissions the manifest asks for, then makes the calls Lua would make through the bridge, one
 * a line of the file the system property "calls" names: {@code <class> <method> [text] [function id]}.
 * Not run by the test command; the README tells how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaConsole {

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Grants every permission the manifest requests, so calls that check permissions are not
        // refused.
        shadowOf(activity.getApplication()).grantPermissions(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // When the calls property is unset, this reads example/calls.txt relative to the working
        // directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped and not echoed.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                // The line is split into at most three words, so the text may contain spaces: "C m
                // hello world 7" gives C, m and "hello world 7".
                call(line.split("\\s+", 3));
            } catch (InvocationTargetException e) {
                // Prints the exception the invoked method threw, not the reflective wrapper around
                // it.
                System.out.println("error: " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            GameTest.idle();
        }
    }

    private static void call(String[] words) throws Exception {
        if (words.length < 2) throw new IllegalArgumentException("a line needs a class and a method");
        String rest = words.length > 2 ? words[2] : "";
        // getDeclaredMethods includes private methods; the first method with a matching name is
        // used, whatever its parameter count.
        for (Method method : Class.forName(words[0]).getDeclaredMethods()) {
            if (!method.getName().equals(words[1])) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            // With two parameters, the last space splits the text from the final word, so "hello
            // world 7" gives "hello world" and 7 when the second parameter is an int. If rest has
            // no space, lastIndexOf gives -1, substring(0, -1) throws, and the line reports an
            // error.
            if (types.length == 2) {
                int split = rest.lastIndexOf(' ');
                args[0] = rest.substring(0, split).trim();
                String last = rest.substring(split + 1);
                args[1] = types[1] == int.class ? (Object) Integer.parseInt(last) : last;
            } else if (types.length == 1) {
                // With one parameter, the whole rest is the argument; an int parameter with
                // non-numeric text throws NumberFormatException. With no parameters, args is
                // empty.
                args[0] = types[0] == int.class ? (Object) Integer.parseInt(rest) : rest;
            }
            method.setAccessible(true);
            // The receiver is null, so only static methods work; an instance method throws
            // NullPointerException, which is printed as an error.
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class) System.out.println("= " + result);
            return;
        }
        throw new NoSuchMethodException(words[0] + "." + words[1]);
    }
}
