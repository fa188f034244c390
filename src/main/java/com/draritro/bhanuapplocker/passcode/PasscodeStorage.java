/*
 * Stores and checks the passcode in the default shared preferences under a single key, as the hex
 * form of the pin's integer value.
 */
package com.draritro.bhanuapplocker.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PasscodeStorage {

	public static boolean verifyPasscode(String pin, Context context) {
		boolean result = false;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Example: pin 1234 parses to 1234 and becomes "4d2"; a non-numeric pin makes parseInt
		// throw.
		String passcode = Integer.toHexString(Integer.parseInt(pin));
		// With no saved key, the default 1234 is converted to hex as well, so it is compared the
		// same way as a saved value.
		String prefpass = prefs.getString("passcode_lock_prefs_password_key",
				"1234");
		
			// the default PIN is kept in plain form; saved PINs are stored in hex
			if (!prefs.contains("passcode_lock_prefs_password_key"))
				result = passcode.equalsIgnoreCase(Integer
						.toHexString(Integer.parseInt(prefpass)));
			else
				result = passcode.equalsIgnoreCase(prefpass);
		
		return result;
	}

	public static boolean savePasscode(String pin, Context context) {

		boolean result = true;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor edit = prefs.edit();
		// A null pin removes the key, which brings back the default 1234.
		if (pin == null) {
			edit.remove("passcode_lock_prefs_password_key");
			edit.commit();
		} else {
			
			edit.putString("passcode_lock_prefs_password_key", Integer.toHexString(Integer.parseInt(pin)));
			edit.commit();
		}

		// Always returns true.
		return result;
	}

}
