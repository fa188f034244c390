/*
 * Empties an EditText as soon as it is touched, so a pin field is blank before it is refilled.
 */
package com.draritro.bhanuapplocker.passcode;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;

class ClearFieldTouchListener implements OnTouchListener {
		final PasscodeBaseActivity activity;
		ClearFieldTouchListener(PasscodeBaseActivity act){
			activity=act;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v instanceof EditText) {
				((EditText)v).setText("");
			}
		
			// Returning false leaves the event unconsumed, so normal touch handling such as
			// focusing still runs.
			return false;
		}
		
	}
