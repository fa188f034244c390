/*
 * Rejection routine for the unlock screen. It shakes the keypad layout, shows the wrong-pin toast,
 * then empties all four fields and dots and puts focus back on the first field. It is passed to
 * runOnUiThread, so run executes on the UI thread, where view changes must happen.
 */
package com.draritro.bhanuapplocker.passcode;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.draritro.bhanuapplocker.R;

class WrongPasscodeShakeThread extends Thread {
	final PasscodeUnlockActivity activity;

	WrongPasscodeShakeThread(PasscodeUnlockActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.shake);
		activity.findViewById(R.id.AppUnlockLinearLayout1).startAnimation(
				animation);

		activity.showWrongPasscode();

		activity.pinField1.setText("");
		activity.pinField2.setText("");
		activity.pinField3.setText("");
		activity.pinField4.setText("");
		activity.pinField1.requestFocus();
		activity.pinDot1
				.setBackgroundResource(R.drawable.pin_code_round_empty);
		activity.pinDot2
				.setBackgroundResource(R.drawable.pin_code_round_empty);
		activity.pinDot3
				.setBackgroundResource(R.drawable.pin_code_round_empty);
		activity.pinDot4
				.setBackgroundResource(R.drawable.pin_code_round_empty);
	}
}
