/*
 * Robolectric tests that call the passcode code directly rather than through the keypad:
 * PasscodeStorage's saving and checking of PINs, the change-PIN screen's handling of a picked
 * image URI that cannot be read, and DigitInputFilter's rule of one digit per field.
 */
package com.draritro.bhanuapplocker.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PasscodeRulesTest {

    @Test
    public void defaultPinIsKeptPlainAndSavedPinsInHex() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save, the PIN 1234 is accepted.
        assertTrue(PasscodeStorage.verifyPasscode("1234", context));
        assertFalse(PasscodeStorage.verifyPasscode("4321", context));
        // A PIN is kept as the hex of its number, so 0042 is stored as 0x2a, and a typed 42
        // matches as well.
        PasscodeStorage.savePasscode("0042", context);
        assertTrue(PasscodeStorage.verifyPasscode("0042", context));
        assertTrue(PasscodeStorage.verifyPasscode("42", context));
        assertFalse(PasscodeStorage.verifyPasscode("1234", context));
        // 4660 is 0x1234, yet a typed 1234 fails although it equals the stored text, because the
        // typed PIN is converted to hex before comparing.
        PasscodeStorage.savePasscode("4660", context);
        assertTrue(PasscodeStorage.verifyPasscode("4660", context));
        assertFalse(PasscodeStorage.verifyPasscode("1234", context));
        // Saving null brings back the default PIN.
        PasscodeStorage.savePasscode(null, context);
        assertTrue(PasscodeStorage.verifyPasscode("1234", context));
    }

    @Test
    public void aPickedImageThatCannotBeReadSavesNothing() {
        PasscodeManagePasswordActivity screen = Robolectric.buildActivity(PasscodeManagePasswordActivity.class,
                new Intent().putExtra("type", 12)).setup().get();
        // Calls onActivityResult directly with request code 22, the image pick's code, and a URI
        // that no provider serves.
        screen.onActivityResult(22, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
        assertFalse(new File(screen.getFilesDir(), "backImage/lockscreenback.jpeg").exists());
    }

    @Test
    public void keypadFieldsTakeOneDigitOnly() {
        // filter takes source, start, end, dest, dstart and dend; under the InputFilter contract,
        // returning the source keeps it and "" rejects it.
        DigitInputFilter filter = new DigitInputFilter(null);
        assertEquals("7", filter.filter("7", 0, 1, null, 0, 0));
        assertEquals("", filter.filter("a", 0, 1, null, 0, 0));
        assertEquals("", filter.filter("12", 0, 2, null, 0, 0));
        assertEquals("", filter.filter("-", 0, 1, null, 0, 0));
        // An empty input, such as a deletion, gets null, which accepts the change as it is, so
        // clearing a field is allowed.
        assertNull(filter.filter("", 0, 0, null, 0, 0));
    }
}
