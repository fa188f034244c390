/*
 * Lock screen shown before a protected app opens. A complete entry is checked with
 * PasscodeStorage. A match records the app's package name as last verified and finishes with
 * RESULT_OK, while a miss runs the shake-and-reset routine. Back sends the user to the home
 * screen.
 */
package com.draritro.bhanuapplocker.passcode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.draritro.bhanuapplocker.R;
import com.draritro.bhanuapplocker.SettingsFragment;

public class PasscodeUnlockActivity extends PasscodeBaseActivity {

	
	@Override
	protected void onPasscodeEntered() {
		// Stays empty when the extra is missing, and is then stored as an empty string.
		String lastVerifiedPackageName = "";

		Intent pendingIntent = this.getIntent();
		if (pendingIntent != null) {
			Bundle e = pendingIntent.getExtras();
			if (e != null && e.containsKey("lastVerifiedPackageName")) {
				lastVerifiedPackageName = e.getString("lastVerifiedPackageName"); 
			}
		}

		String pin = pinField1.getText().toString()
				+ pinField2.getText().toString() + pinField3.getText() 
				+ pinField4.getText();
		if (PasscodeStorage
				.verifyPasscode(pin, getApplicationContext())) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			Editor edit = preferences.edit();
			edit.putString("lastVerifiedPackageName",
					lastVerifiedPackageName);
			edit.commit();

			setResult(RESULT_OK);
			finish();
			overridePendingTransition(0, R.anim.zoomout);
		} else {
			// runOnUiThread only calls run on the UI thread; no separate thread is started.
			runOnUiThread(new WrongPasscodeShakeThread(this));
		}
	}

	public void goHome() {
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK with CLEAR_TASK starts the home launcher in a fresh task.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        // When the screen was launched with action self_protect, compared ignoring case,
        // SettingsFragment.finishActivity is called as well.
        if (this.getIntent()!= null
				&& this.getIntent().getAction() != null && this.getIntent().getAction().equalsIgnoreCase("self_protect")) {
			SettingsFragment.finishActivity();
		}
        finish();
	}

	@Override
	public void onBackPressed() {
		goHome();
	}

	@Override
	public void onStop() {
		// Each stop writes stopbyself as false to the default preferences.
		PreferenceManager.getDefaultSharedPreferences(this)
				.edit().putBoolean("stopbyself" ,false).commit();
		super.onStop();
	}
}
