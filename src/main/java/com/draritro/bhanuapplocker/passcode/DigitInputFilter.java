/*
 * Input filter that passes only a single digit 0–9 per edit; it runs after a one-character length
 * filter on every pin field.
 */
package com.draritro.bhanuapplocker.passcode;

import android.text.InputFilter;
import android.text.Spanned;

class DigitInputFilter implements InputFilter {
	final PasscodeBaseActivity activity;
	DigitInputFilter(PasscodeBaseActivity act){
		activity=act;
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		
		String result="";
		
		// Multi-character input is rejected by returning an empty string, while null on an empty
		// source accepts a deletion unchanged.
		if (source.length() > 1) {
			result = "";
		} else if (source.length() == 0) {
			result = null;
		} else {		
			try {
				// Example: "7" parses to 7 and is kept; "a" throws and is replaced with nothing.
				int number = Integer.parseInt(source.toString());
				if (number >= 0 && number <= 9) {
					result = String.valueOf(number);
				} else {
					result = "";
				}
			} catch (NumberFormatException e) {
				result = "";
			}
		}
		
		return result;
	}

}
