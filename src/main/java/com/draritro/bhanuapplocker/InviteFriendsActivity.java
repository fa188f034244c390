/*
 * Shows a single screen whose heading depends on the isSharing extra. Tapping the invite button
 * posts the app's store link through the Facebook share dialog. The CallbackManager made in
 * onCreate is used in two places: onClick registers the dialog's callback with it, and
 * onActivityResult forwards results to it. The callback can only be reached through that
 * forwarding.
 */
package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Asks the user to share the app or invite friends to it; the button shares the app's store link.
 */
public class InviteFriendsActivity extends Activity implements View.OnClickListener {

	CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_layout);
		// The extra defaults to false, so an intent without it gets the invite heading.
		boolean isSharing = getIntent().getBooleanExtra("isSharing", false);
		((TextView) findViewById(R.id.txtInviteHeading)).setText(isSharing ? R.string.txt_ShareHeading : R.string.txt_InviteHeading);
		findViewById(R.id.btnInviteClose).setOnClickListener(new InviteCloseListener(this));
		ImageButton inviteButton = (ImageButton) findViewById(R.id.btnInvite);
		inviteButton.setOnTouchListener(new InviteButtonTouchListener(this));
		inviteButton.setOnClickListener(this);
		// Created once per activity instance; onClick and onActivityResult both rely on this field
		// being set.
		callbackManager = CallbackManager.Factory.create();
	}

	@Override
	public void onClick(View v) {
		ShareDialog shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager, new FacebookInviteCallback(this));
		// When the share dialog can't show link content, the tap does nothing and no message is
		// shown.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			shareDialog.show(new ShareLinkContent.Builder()
					.setContentTitle(getString(R.string.app_name))
					.setContentDescription(getString(R.string.facebook_app_share_description))
					.setContentUrl(Uri.parse(getString(R.string.txt_market_url)))
					.build());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forward, the share dialog's result would not reach the callback registered
		// in onClick.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
