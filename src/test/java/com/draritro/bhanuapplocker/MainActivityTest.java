/*
 * Covers MainActivity end to end with native graphics, so widths and drawn pixels are real. It
 * checks tab switching and the indicator's offset, the Settings page's app-list and theme buttons,
 * and store links with and without a store. It also checks the call counts behind the rate, ad and
 * invite prompts. The rate test sets the launch_count preference directly, while the ad and invite
 * tests count start()'s call as the first.
 */
package com.draritro.bhanuapplocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draritro.bhanuapplocker.material.MainActivity;
import com.material.widget.PaperButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE mode makes views measure and draw for real, which the indicator offset and the pixel
 * reads need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    @Test
    public void startsOnSettingsAndEachTabShowsItsPage() {
        MainActivity activity = start();
        ViewGroup pages = activity.findViewById(R.id.pageContainer);
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        // For each tab, in order, one view id found only on that tab's page.
        int[] pageViews = { R.id.viewAppConfig, R.id.list, R.id.viewUnlock, R.id.viewDiesel, R.id.btnRateUs };
        assertNotNull(activity.findViewById(R.id.viewAppConfig));
        // Goes from the last tab down, so tab 0 is selected again rather than only checked at
        // start. Each switch must leave exactly one page and move the bar by i tab widths.
        for (int i = pageViews.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(1, pages.getChildCount());
            assertNotNull(pages.findViewById(pageViews[i]));
            assertEquals(i * tabs.getChildAt(0).getWidth(), MainActivity.tabIndicator.getTranslationX(), 0);
        }
    }

    @Test
    public void settingsAppButtonShowsTheAppList() {
        MainActivity activity = start();
        click(activity, R.id.viewAppConfig);
        assertNotNull(activity.findViewById(R.id.list));
        assertNull(activity.findViewById(R.id.viewAppConfig));
    }

    @Test
    public void pickingAThemeColourStoresAndAppliesIt() {
        MainActivity activity = start();
        // Child 6 of the 12 swatches must be theme_7.
        int picked = Color.parseColor(activity.getString(R.string.theme_7));
        click(activity, R.id.viewThemeConfig);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup swatches = findSwatches(dialog.getWindow().getDecorView());
        assertEquals(12, swatches.getChildCount());
        swatches.getChildAt(6).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(picked, prefs().getInt("currenttheme", 0));
        // The alpha variant puts "#40" before the colour's hex digits; for example, "#FF5722"
        // would become "#40FF5722".
        assertEquals("#40" + activity.getString(R.string.theme_7).substring(1), prefs().getString("currentthemealpha", ""));
        assertEquals(picked, ((PaperButton) activity.findViewById(R.id.viewAppConfig)).getCurrentTextColor());
        View screen = activity.getWindow().getDecorView();
        // Draws the whole window into a bitmap so that real pixels can be read.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] where = new int[2];
        MainActivity.tabIndicator.getLocationInWindow(where);
        // One pixel inside the indicator, and one 60 px above it at mid-width, must both be the
        // picked colour.
        assertEquals(picked, shot.getPixel(where[0] + 1, where[1] + 1));
        assertEquals(picked, shot.getPixel(screen.getWidth() / 2, where[1] - 60));
    }

    /**
     * A depth-first search for the first GridLayout under the view; it returns null when there is
     * none.
     */
    private static ViewGroup findSwatches(View view) {
        if (view instanceof android.widget.GridLayout)
            return (ViewGroup) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = findSwatches(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void storeButtonsOpenTheirStorePageOrSayThereIsNoStore() {
        MainActivity activity = start();
        clearStarted();
        // Donate opens the app's own store page, while the More apps page's button opens another
        // app's page.
        click(activity, R.id.viewDonate);
        assertEquals("market://details?id=com.draritro.bhanuapplocker", nextStarted().getDataString());
        MainActivity.selectPage(3);
        click(activity, R.id.viewDiesel);
        assertEquals("market://details?id=com.example.recentapps", nextStarted().getDataString());

        // From here, starting an intent with no matching activity fails, as on a device without a
        // store. The two buttons then show different toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.viewAd1);
        assertEquals(activity.getString(R.string.txt_MarketNA), ShadowToast.getTextOfLatestToast());
        MainActivity.selectPage(0);
        click(activity, R.id.viewDonate);
        assertEquals(activity.getString(R.string.txt_PlaystoreNull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptShowsOnTheFifthStart() {
        // Four starts show no rate dialog; the fifth one does.
        for (int i = 0; i < 4; i++)
            start();
        assertTrue(rateDialogs().isEmpty());
        start();
        // Declining resets launch_count to 0.
        rateDialogs().get(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, prefs().getLong("launch_count", -1));

        // A count of 4 makes the next start the fifth again. Accepting stores isRateclicked and
        // opens the store page, and a further start adds no dialog, so the total stays 2.
        prefs().edit().putLong("launch_count", 4).commit();
        start();
        clearStarted();
        rateDialogs().get(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("isRateclicked", false));
        assertEquals("market://details?id=com.draritro.bhanuapplocker", nextStarted().getDataString());
        start();
        assertEquals(2, rateDialogs().size());
    }

    /**
     * Picks out shown dialogs by the rate message, skipping the other prompts.
     */
    private static java.util.List<AlertDialog> rateDialogs() {
        java.util.List<AlertDialog> found = new java.util.ArrayList<>();
        String message = RuntimeEnvironment.getApplication().getString(R.string.txt_ReviewDesc);
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs())
            if (message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))
                found.add((AlertDialog) dialog);
        return found;
    }

    @Test
    public void adPromptShowsOnItsSixteenthCallAndInstallOpensThatApp() {
        MainActivity activity = start();
        // start() already made call 1. Calls 2 to 15 show nothing, and the 16th shows the ad
        // dialog.
        for (int call = 2; call < 16; call++)
            MarketPromotions.showAdPrompt(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MarketPromotions.showAdPrompt(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(dialog).getTitle().toString();
        clearStarted();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The title is "Install " followed by an app name; that name's index in appNames gives the
        // expected package.
        int index = java.util.Arrays.asList(MarketPromotions.appNames).indexOf(title.substring("Install ".length()));
        assertEquals("market://details?id=" + MarketPromotions.packageNames[index], nextStarted().getDataString());
    }

    @Test
    public void invitePromptsOpenTheInviteScreenOnTheirCycle() {
        MainActivity activity = start();
        clearStarted();
        // start() made call 1 of each prompt. The first-time prompt opens the invite screen on
        // call 5 and not again through call 19, while the regular one opens it on call 21.
        for (int call = 2; call < 5; call++)
            MarketPromotions.showFirstTimeInvitePrompt(activity);
        assertNull(nextStarted());
        MarketPromotions.showFirstTimeInvitePrompt(activity);
        assertEquals(InviteFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (int call = 6; call < 20; call++)
            MarketPromotions.showFirstTimeInvitePrompt(activity);
        assertNull(nextStarted());

        for (int call = 2; call < 21; call++)
            MarketPromotions.showInvitePrompt(activity);
        assertNull(nextStarted());
        MarketPromotions.showInvitePrompt(activity);
        assertEquals(InviteFriendsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
