/*
 * Opens BrowseImagesActivity from the password-management screen when the logo is tapped. It
 * ignores the clicked view and uses the activity only to launch from.
 */
package com.draritro.bhanuapplocker.passcode;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.draritro.bhanuapplocker.BrowseImagesActivity;

class BrowseImagesClickListener implements OnClickListener {
	final PasscodeManagePasswordActivity activity;

	BrowseImagesClickListener(PasscodeManagePasswordActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		Intent browseImagesIntent=new Intent(activity, BrowseImagesActivity.class);  
		 activity.startActivity(browseImagesIntent);
	}
	  
}
