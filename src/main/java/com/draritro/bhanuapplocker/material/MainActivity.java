/*
 * Holds the tab row and the page container. onCreate registers the activity in
 * myApplication.mainActivity, which the static selectPage and launchPurchase read back, so both
 * need onCreate to have run first. A tab click maps the child's index to a new fragment that
 * replaces the current page, and activity results are passed on to that page. Startup also sends
 * the keep-alive broadcast, opens the self-protect PIN screen and runs the rate, ad and invite
 * prompts.
 */
package com.draritro.bhanuapplocker.material;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.vending.billing.Billing;
import com.draritro.bhanuapplocker.AboutAppFragment;
import com.draritro.bhanuapplocker.MarketPromotions;
import com.draritro.bhanuapplocker.MoreAppsFragment;
import com.draritro.bhanuapplocker.R;
import com.draritro.bhanuapplocker.RateHelper;
import com.draritro.bhanuapplocker.SettingsFragment;
import com.draritro.bhanuapplocker.UnlockFragment;
import com.draritro.bhanuapplocker.appListFragment;
import com.draritro.bhanuapplocker.keepServiceAliveReceiver;
import com.draritro.bhanuapplocker.myApplication;
import com.draritro.bhanuapplocker.passcode.PasscodeUnlockActivity;

/**
 * The start: a row of five tabs (Settings, Apps, Unlock, More apps, About) over the page shown,
 * with a bar under the selected tab.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Static so that selectPage can move it; it holds the bar of the most recently created
	 * MainActivity.
	 */
	public static View tabIndicator;
	private ViewGroup tabs;
	private Fragment page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before selectPage(0), which reads the activity back from here.
		myApplication.mainActivity = this;
		setContentView(R.layout.activity_main);
		tabIndicator = findViewById(R.id.tabIndicator);
		tabs = (ViewGroup) findViewById(R.id.tabs);
		// Every child of the tab row gets this listener, and onClick uses the child's index as the
		// page index. The tab order must therefore match the switch in selectPage.
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setOnClickListener(this);
		myApplication.applyThemeToActionBar();
		tabIndicator.setBackgroundColor(myApplication.getCurrentTheme());
		selectPage(0);

		sendBroadcast(new Intent(this, keepServiceAliveReceiver.class));
		// Asks for the PIN on every creation; the self_protect action sets this request apart from
		// the service's requests, which carry no action.
		startActivity(new Intent(this, PasscodeUnlockActivity.class).setAction("self_protect"));
		RateHelper.checkRatePrompt(this);
		MarketPromotions.showAdPrompt(this);
		MarketPromotions.showInvitePrompt(this);
		MarketPromotions.showFirstTimeInvitePrompt(this);
	}

	public static void selectPage(int index) {
		MainActivity activity = myApplication.mainActivity;
		// Index 4, and any value outside 0 to 3, falls through to the About page.
		switch (index) {
			case 0:
				activity.page = new SettingsFragment();
				break;
			case 1:
				activity.page = new appListFragment();
				break;
			case 2:
				activity.page = new UnlockFragment();
				break;
			case 3:
				activity.page = new MoreAppsFragment();
				break;
			default:
				activity.page = new AboutAppFragment();
				break;
		}
		activity.getFragmentManager().beginTransaction().replace(R.id.pageContainer, activity.page).commit();
		// Runs the replace at once, so the new page's views exist when this method returns.
		activity.getFragmentManager().executePendingTransactions();
		// Assumes all tabs are as wide as the first. For example, index 3 with 120-px tabs moves
		// the bar to 360 px. Before layout the width is 0, so the offset is 0.
		tabIndicator.setTranslationX(index * activity.tabs.getChildAt(0).getWidth());
	}

	/** Buys productId through the store; only a paid answer unlocks the app. */
	public static void launchPurchase(String productId) {
		MainActivity activity = myApplication.mainActivity;
		// On success both flags are committed together; a failed buy only shows a toast and
		// changes no preference.
		if (Billing.service.buy(activity, productId)) {
			myApplication.prefs.edit().putBoolean("isappunlocked", true).putBoolean("itsrealunlock", true).commit();
		} else {
			Toast.makeText(activity, activity.getString(R.string.txt_PurchaseFailed), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		selectPage(tabs.indexOfChild(v));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to whichever fragment selectPage last installed; onCreate's
		// selectPage(0) guarantees one is set.
		page.onActivityResult(requestCode, resultCode, data);
	}
}
