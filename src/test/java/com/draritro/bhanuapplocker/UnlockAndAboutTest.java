/*
 * Robolectric tests for MainActivity's purchase page, the invite and share flows and the about
 * page, using helpers inherited from AppTest. Purchase answers come from the static
 * Billing.service: with a plain Billing instance the purchases fail, a subclass overriding buy
 * makes one succeed, and an @After method puts a plain instance back. Share sheets are answered
 * through answerShareSheet, which hands back the wrapped send intent so its text can be checked.
 * Pages of the main screen are switched with the static MainActivity.selectPage before their views
 * are clicked.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.vending.billing.Billing;
import com.draritro.bhanuapplocker.material.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UnlockAndAboutTest extends AppTest {

    /**
     * Billing.service is static and outlives a test, so a paying subclass left there would unlock
     * the app in later tests.
     */
    @After
    public void storeAnswersUnpaidAgain() {
        Billing.service = new Billing();
    }

    /**
     * Checks the banner on pages 0 and 1, looking it up again after each switch.
     */
    private static void assertBanner(MainActivity activity, int visibility) {
        for (int page = 0; page < 2; page++) {
            MainActivity.selectPage(page);
            assertEquals(visibility, activity.findViewById(R.id.viewAppBrainAdBanner1).getVisibility());
        }
    }

    @Test
    public void unpaidPurchasesLeaveTheAppLocked() {
        MainActivity activity = start();
        MainActivity.selectPage(2);
        // With a plain Billing the unlock purchase fails with a toast, and tipping adds a second
        // toast.
        click(activity, R.id.viewUnlock);
        assertEquals(activity.getString(R.string.txt_PurchaseFailed), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.viewTipUs);
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither failure unlocks the app, so the banner still shows on both pages.
        assertFalse(myApplication.isAppUnlocked());
        assertBanner(activity, View.VISIBLE);
    }

    @Test
    public void paidPurchaseUnlocksTheApp() {
        // buy succeeds only for the unlock product id; any other id still fails.
        Billing.service = new Billing() {
            @Override
            public boolean buy(Activity activity, String productId) {
                return productId.equals("com.example.applocker.unlock");
            }
        };
        MainActivity activity = start();
        MainActivity.selectPage(2);
        click(activity, R.id.viewUnlock);
        // A paid unlock sets both preference flags and hides the banner.
        assertTrue(prefs().getBoolean("isappunlocked", false));
        assertTrue(prefs().getBoolean("itsrealunlock", false));
        assertBanner(activity, View.GONE);
    }

    /** The share sheet the app started for a result, answered with resultCode. */
    private static Intent answerShareSheet(Activity activity, int resultCode) {
        // Takes the next activity started for a result, so each call consumes one; it must be the
        // chooser, whose EXTRA_INTENT is the send intent, and the result goes back with no data.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        shadowOf(activity).receiveResult(chooser, resultCode, null);
        return send;
    }

    @Test
    public void inviteThatGoesThroughIsStored() {
        MainActivity activity = start();
        MainActivity.selectPage(2);
        click(activity, R.id.viewInviteToUnlock);
        // A cancelled share stores nothing; only RESULT_OK sets fbinvitesent.
        Intent send = answerShareSheet(activity, Activity.RESULT_CANCELED);
        assertEquals("https://applink.example/applocker", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(prefs().getBoolean("fbinvitesent", false));
        click(activity, R.id.viewInviteToUnlock);
        answerShareSheet(activity, Activity.RESULT_OK);
        assertTrue(prefs().getBoolean("fbinvitesent", false));
    }

    @Test
    public void inviteScreenClosesDimsItsButtonAndShares() {
        // isSharing switches the invite screen to its share heading.
        InviteFriendsActivity screen = open(InviteFriendsActivity.class, new Intent().putExtra("isSharing", true));
        assertEquals(screen.getString(R.string.txt_ShareHeading), ((TextView) screen.findViewById(R.id.txtInviteHeading)).getText().toString());
        ImageButton button = screen.findViewById(R.id.btnInvite);
        long now = SystemClock.uptimeMillis();
        // Pressing the button puts a colour filter on its drawable, and releasing it clears the
        // filter.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(button.getDrawable().getColorFilter());
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(button.getDrawable().getColorFilter());
        // Runs pending main-thread work before the share sheet started by the release is answered.
        idle();
        Intent send = answerShareSheet(screen, Activity.RESULT_OK);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(screen.getString(R.string.txt_market_url)));
        click(screen, R.id.btnInviteClose);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutControlsOpenWhatTheyName() {
        MainActivity activity = start();
        MainActivity.selectPage(4);
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.txtVersion)).getText().toString());
        // Drops the intents started so far, so each nextStarted below returns what the click just
        // before it started.
        clearStarted();
        click(activity, R.id.btnRateUs);
        assertEquals("market://details?id=com.draritro.bhanuapplocker", nextStarted().getDataString());
        click(activity, R.id.btnShare);
        Intent share = nextStarted();
        assertEquals(InviteFriendsActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("isSharing", false));
        click(activity, R.id.txtCredit);
        assertEquals("http://www.appmaker.example", nextStarted().getDataString());
        click(activity, R.id.txtYogeshDamaCom);
        assertEquals("http://www.appmaker.example", nextStarted().getDataString());
        click(activity, R.id.imgTweeter);
        assertTrue(nextStarted().getDataString().startsWith("https://twitter.com/home?status="));
        click(activity, R.id.likeView);
        assertEquals(activity.getString(R.string.txt_market_url), nextStarted().getDataString());
        click(activity, R.id.imgGPlus);
        Intent plus = nextStarted();
        // imgGPlus sends directly with ACTION_SEND, while imgFB's send intent goes through a
        // chooser started for a result.
        assertEquals(Intent.ACTION_SEND, plus.getAction());
        assertEquals("Try the awesome app (free) " + activity.getString(R.string.txt_market_url), plus.getStringExtra(Intent.EXTRA_TEXT));
        clearStarted();
        click(activity, R.id.imgFB);
        assertTrue(answerShareSheet(activity, Activity.RESULT_OK).getStringExtra(Intent.EXTRA_TEXT).startsWith("Try awesome app"));
    }
}
