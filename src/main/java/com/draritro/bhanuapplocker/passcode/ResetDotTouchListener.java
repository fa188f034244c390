/*
 * Touch handler for the pin dots that resets a touched ImageView to the empty dot. It returns
 * false so the touch continues to normal handling.
 */
package com.draritro.bhanuapplocker.passcode;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.draritro.bhanuapplocker.R;

class ResetDotTouchListener implements OnTouchListener {
	final PasscodeBaseActivity activity;
	ResetDotTouchListener(PasscodeBaseActivity act){
		activity=act;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v instanceof ImageView) {
			((ImageView)v).setBackgroundResource(R.drawable.pin_code_round_empty);
		}
	
		return false;
	}
	
}
