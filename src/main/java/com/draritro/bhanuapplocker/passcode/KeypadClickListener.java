/*
 * Turns a keypad button id into a digit and writes it into whichever pin field has focus. It then
 * fills that field's dot and moves focus to the next field. Once all four fields hold text it
 * calls the activity's onPasscodeEntered, which each screen implements to decide what a complete
 * entry means.
 */
package com.draritro.bhanuapplocker.passcode;

import android.view.View;
import android.view.View.OnClickListener;

import com.draritro.bhanuapplocker.R;

class KeypadClickListener implements OnClickListener {
	final PasscodeBaseActivity activity;
	KeypadClickListener(PasscodeBaseActivity act){
		activity=act;
	}
	@Override
	public void onClick(View v) {
		// Stays -1 if the view is none of the ten digit buttons.
		int number = -1;
		int id = v.getId();
		if (id == R.id.button0) {
			number = 0;
		} else if (id == R.id.button1) {
			number = 1;
		} else if (id == R.id.button2) {
			number = 2;
		} else if (id == R.id.button3) {
			number = 3;
		} else if (id == R.id.button4) {
			number = 4;
		} else if (id == R.id.button5) {
			number = 5;
		} else if (id == R.id.button6) {
			number = 6;
		} else if (id == R.id.button7) {
			number = 7;
		} else if (id == R.id.button8) {
			number = 8;
		} else if (id == R.id.button9) {
			number = 9;
		}
		String pin = String.valueOf(number);

		if (activity.pinField1.isFocused()) {
			activity.pinDot1.setBackgroundResource(R.drawable.pin_code_round_full);
			activity.animateTheRound(activity.pinDot1);
			// Focus moves on and the next field and its dot are emptied, so the field about to
			// receive a digit starts blank.
			activity.pinField2.requestFocus();
			activity.pinDot2.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.pinField1.setText(pin);
			activity.pinField2.setText("");
		} else if (activity.pinField2.isFocused()) {
			activity.pinDot2.setBackgroundResource(R.drawable.pin_code_round_full);
			activity.animateTheRound(activity.pinDot2);
			activity.pinField3.requestFocus();
			activity.pinDot3.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.pinField2.setText(pin);
			activity.pinField3.setText("");
		} else if (activity.pinField3.isFocused()) {
			activity.pinDot3.setBackgroundResource(R.drawable.pin_code_round_full);
			activity.animateTheRound(activity.pinDot3);
			activity.pinField4.requestFocus();
			activity.pinDot4.setBackgroundResource(R.drawable.pin_code_round_empty);
			activity.pinField3.setText(pin);
			activity.pinField4.setText("");
		} else if (activity.pinField4.isFocused()) {
			activity.pinDot4.setBackgroundResource(R.drawable.pin_code_round_full);
			activity.animateTheRound(activity.pinDot4);
			activity.pinField4.setText(pin);
		}
		// Example: after 1, 2 and 3 the first three fields are filled and focus sits on the
		// fourth. Pressing 4 fills it, all four lengths are non-zero, and the entry is handed on.
		if (activity.pinField4.getText().toString().length() > 0 && activity.pinField3.getText().toString().length() > 0 && activity.pinField2.getText().toString().length() > 0 && activity.pinField1.getText().toString().length() > 0) 
			activity.onPasscodeEntered();
	}

}
