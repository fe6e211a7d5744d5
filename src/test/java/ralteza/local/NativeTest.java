/*
 * Checks Native's device and app queries, its clipboard copy and its installer launch under
 * Robolectric.
 */
package ralteza.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.ldsg.easygame.GameTest;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;

public class NativeTest extends GameTest {

    @Test
    public void deviceAndAppInfoComeFromTheDeviceAndTheManifest() throws Exception {
        // READ_PHONE_STATE is granted first so that reading the device id passes the permission
        // check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("864000000000001");
        assertEquals("864000000000001", Native.getDeviceUDID());
        // The app name and both version strings are expected to match the test app's manifest.
        assertEquals("EasyGame", Native.getAppName());
        assertEquals("1.0.0", Native.getVersion());
        assertEquals("1", Native.getBuildVersion());
        // MODEL's exact value depends on Robolectric's device build, so only its presence and
        // non-emptiness are checked.
        assertFalse(new JSONObject(Native.getDeviceInfo()).getString("MODEL").isEmpty());
    }

    @Test
    public void copyPutsTheTrimmedTextOnTheClipboard() {
        // The leading spaces and the trailing space and newline are expected to be stripped before
        // the text reaches the clipboard.
        Native.copyStringToClipBoard("  invite-code-42 \n");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void installAppStartsTheInstallerForTheFile() {
        Native.installApp("/sdcard/update.apk");
        // The main looper is idled before the started activity is read, so a start posted to the
        // looper is still counted.
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/update.apk")), intent.getData());
        // The intent views the file as a package archive, which is what opens the system
        // installer.
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}
