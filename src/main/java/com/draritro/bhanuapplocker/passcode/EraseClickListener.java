/*
 * Backspace handler that steps the four-field pin entry back by one. The focused field is the
 * empty one waiting for a digit, so the field before it is cleared, its dot is emptied and focus
 * moves there.
 */
package com.draritro.bhanuapplocker.passcode;

import android.view.View;
import android.view.View.OnClickListener;

import com.draritro.bhanuapplocker.R;

class EraseClickListener implements OnClickListener {
	final PasscodeBaseActivity activity;
	EraseClickListener(PasscodeBaseActivity act){
		activity=act;
	}
	@Override
	public void onClick(View v) {
		// With the first field focused there is nothing to erase, so only its dot pulses.
		if (activity.pinField1.isFocused()) {
			activity.animateTheRound(activity.pinDot1);
		} else if (activity.pinField2.isFocused()) {
			activity.pinField1.requestFocus();
			activity.pinField1.setText("");
			activity.pinDot1.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.animateTheRound(activity.pinDot1);
		} else if (activity.pinField3.isFocused()) {
			activity.pinField2.requestFocus();
			activity.pinField2.setText("");
			activity.pinDot2.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.animateTheRound(activity.pinDot2);
		} else if (activity.pinField4.isFocused()) {
			activity.pinField3.requestFocus();
			activity.pinField3.setText("");
			activity.pinDot3.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.animateTheRound(activity.pinDot3);
		}
	}

}
