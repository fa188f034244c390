/*
 * Robolectric tests that drive the passcode unlock and change-PIN screens by clicking the keypad's
 * digit buttons, then check focus, toasts, prompts, activity results and stored preferences,
 * including the hex form in which a changed PIN is saved. A background image is also chosen
 * through BrowseImagesActivity, both from a bundled grid item and from a picked photo, and the
 * pixels of the change-PIN screen's background are read to check it. The last test long-presses an
 * inflated app row and counts drawn frames of its ripple. Screens are opened, clicked and
 * inspected with helpers inherited from AppTest plus the static enter, fields and text helpers
 * here.
 */
package com.draritro.bhanuapplocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.draritro.bhanuapplocker.material.MainActivity;
import com.draritro.bhanuapplocker.passcode.PasscodeManagePasswordActivity;
import com.draritro.bhanuapplocker.passcode.PasscodeUnlockActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

/**
 * Native graphics makes bitmaps decode and draw real pixels, which the background and ripple
 * colour checks read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasscodeTest extends AppTest {
    /**
     * Ordered by digit value, so KEYS[d] is the button for digit d; enter depends on this order.
     */
    static final int[] KEYS = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };

    /** Types the digits on the passcode keypad. */
    static void enter(Activity screen, String digits) {
        // digit - '0' turns a character into its index, e.g. '7' gives 7; any character outside 0
        // to 9 falls outside the array and throws ArrayIndexOutOfBoundsException.
        for (char digit : digits.toCharArray())
            click(screen, KEYS[digit - '0']);
    }

    /**
     * Joins the four PIN fields in order; an empty field adds nothing, so one typed digit reads as
     * "1" with no gaps.
     */
    static String fields(Activity screen) {
        return text(screen, R.id.pincode_1) + text(screen, R.id.pincode_2) + text(screen, R.id.pincode_3)
                + text(screen, R.id.pincode_4);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Passes an empty lastVerifiedPackageName, for tests that check only the keypad and not which
     * app gets recorded.
     */
    private static PasscodeUnlockActivity unlockScreen() {
        return open(PasscodeUnlockActivity.class, new Intent(RuntimeEnvironment.getApplication(), PasscodeUnlockActivity.class)
                .putExtra("lastVerifiedPackageName", ""));
    }

    @Test
    public void rightPinUnlocksAndStoresTheApp() {
        AppListTest.installLauncherApp("com.example.mail", "Mail");
        PasscodeUnlockActivity screen = open(PasscodeUnlockActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PasscodeUnlockActivity.class).putExtra("lastVerifiedPackageName", "com.example.mail"));
        // 1234 is accepted before any PIN is saved; the right PIN finishes the screen with
        // RESULT_OK and records the requested package in the preferences.
        enter(screen, "1234");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("com.example.mail", prefs().getString("lastVerifiedPackageName", ""));
    }

    @Test
    public void wrongPinShakesClearsAndEraseStepsBack() {
        PasscodeUnlockActivity screen = unlockScreen();
        // Typing 1, 2 and then erase leaves "1" and moves focus back to the second field, the one
        // just cleared.
        enter(screen, "12");
        click(screen, R.id.button_erase);
        assertEquals("1", fields(screen));
        assertTrue(screen.findViewById(R.id.pincode_2).isFocused());
        // The three digits fill fields two to four, making 1999, which is wrong: a toast shows,
        // every field empties and focus returns to the first.
        enter(screen, "999");
        assertEquals(screen.getString(R.string.txt_WrongPincode), ShadowToast.getTextOfLatestToast());
        assertEquals("", fields(screen));
        assertTrue(screen.findViewById(R.id.pincode_1).isFocused());
        assertFalse(screen.isFinishing());
        // Back does not lead into the locked app: it starts the home screen and closes the unlock
        // screen.
        screen.onBackPressed();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    private static PasscodeManagePasswordActivity changePinScreen() {
        MainActivity activity = start();
        // Drops the intents from starting MainActivity, so nextStarted gives the one fired by the
        // password settings view, which must carry type 12; the change-PIN screen is then opened
        // with that same intent.
        clearStarted();
        click(activity, R.id.viewPasswordConfig);
        Intent change = nextStarted();
        assertEquals(12, change.getIntExtra("type", 0));
        return open(PasscodeManagePasswordActivity.class, change);
    }

    @Test
    public void changingThePinStoresItAndTheNewOneUnlocks() {
        PasscodeManagePasswordActivity screen = changePinScreen();
        // The old PIN comes first; once it is accepted, the prompt asks for the new PIN and then
        // for it again.
        enter(screen, "1234");
        assertEquals(screen.getString(R.string.txt_enterPincode), text(screen, R.id.top_message));
        enter(screen, "5678");
        assertEquals(screen.getString(R.string.txt_ReenterPincode), text(screen, R.id.top_message));
        enter(screen, "5678");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The PIN is stored as its number in hex: 5678 = 0x162e.
        assertEquals("162e", prefs().getString("passcode_lock_prefs_password_key", ""));

        // A fresh unlock screen now rejects the old 1234 and stays open, then accepts 5678.
        PasscodeUnlockActivity unlock = unlockScreen();
        enter(unlock, "1234");
        assertFalse(unlock.isFinishing());
        enter(unlock, "5678");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void changingThePinRefusesAWrongOldPinAndADifferentConfirmation() {
        PasscodeManagePasswordActivity screen = changePinScreen();
        // A wrong old PIN shows the wrong-PIN toast and keeps asking for the old one, so 1234 is
        // accepted next.
        enter(screen, "4321");
        assertEquals(screen.getString(R.string.txt_WrongPincode), ShadowToast.getTextOfLatestToast());
        enter(screen, "1234");
        enter(screen, "5678");
        enter(screen, "8765");
        // 5678 followed by a different 8765 gives the second toast and sends the prompt back to
        // entering a new PIN rather than the confirmation.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.txt_enterPincode), text(screen, R.id.top_message));
        enter(screen, "2468");
        enter(screen, "2468");
        assertTrue(screen.isFinishing());
        // 2468 typed twice is stored as 0x9a4 = 9·256 + 10·16 + 4.
        assertEquals("9a4", prefs().getString("passcode_lock_prefs_password_key", ""));
    }

    @Test
    public void choosingABackgroundSavesAndShowsIt() {
        PasscodeManagePasswordActivity screen = changePinScreen();
        click(screen, R.id.passcode_logo);
        // The logo opens the image browser; this intent is reused below to reopen it.
        Intent browse = nextStarted();
        BrowseImagesActivity images = open(BrowseImagesActivity.class, browse);
        GridView grid = (GridView) ((android.view.ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        // Choosing the first bundled image writes backImage/lockscreenback.jpeg under the files
        // dir, finishes the browser and shows the image as the background of the change-PIN
        // screen, which is still open.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        File saved = new File(images.getFilesDir(), "backImage/lockscreenback.jpeg");
        assertTrue(saved.exists());
        assertTrue(images.isFinishing());
        ImageView background = screen.findViewById(R.id.imgBackground);
        assertEquals(Color.parseColor("#4fc3f7"), ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5), 0x030303);

        // The file is deleted so the next check can tell whether a failed pick writes anything.
        saved.delete();
        images = open(BrowseImagesActivity.class, browse);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The photo URI serves eight bytes that form no image, so delivering it as the pick result
        // under request code 22 must leave no file.
        shadowOf(images.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[8]));
        // Starting for a result first gives receiveResult a pending request to answer.
        images.startActivityForResult(new Intent(Intent.ACTION_PICK), 22);
        shadowOf(images).receiveResult(new Intent(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(photo));
        assertFalse(saved.exists());
        images = open(BrowseImagesActivity.class, browse);
        grid = (GridView) ((android.view.ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        // The last grid item opens the gallery through an ACTION_PICK on the external images URI,
        // started for a result.
        int last = grid.getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        Intent pick = shadowOf(images).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // An 8 by 8 red PNG is served for the same URI and delivered as the answer to that pick;
        // it is saved, the browser closes and the background turns red.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(images.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(images).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(saved.exists());
        assertTrue(images.isFinishing());
        assertEquals(Color.RED, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(4, 4), 0x030303);
    }

    @Test
    public void longPressOnAnAppRowDrawsTheRippleAndLongClicks() {
        MainActivity activity = start();
        View row = activity.getLayoutInflater().inflate(R.layout.row_application, null);
        // The row has no parent, so it is measured and laid out by hand at 300 by 80 before
        // touching and drawing it.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 80);
        boolean[] longClicked = { false };
        row.setOnLongClickListener(v -> longClicked[0] = true);
        // Long-clicking is switched off after the listener is set, and the test still expects the
        // listener to fire from a held press.
        row.setLongClickable(false);
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 40, 0));
        // Holds the press at the row's centre by advancing the main looper 50 ms past the
        // long-press timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        assertTrue(longClicked[0]);

        Bitmap frame = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(frame));
        // The first draw after the press must paint something at the touch point.
        assertTrue(Color.alpha(frame.getPixel(150, 40)) > 0);
        // With the draw above this makes FRAMES draws; the test expects the ripple to be over by
        // then, so the next draw leaves the centre transparent.
        for (int i = 1; i < RippleView.FRAMES; i++)
            row.draw(new Canvas(frame));
        Bitmap after = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(after));
        assertEquals(0, Color.alpha(after.getPixel(150, 40)));
    }
}
