package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Asks the user to share the app or invite friends to it; the button shares the app's store link.
 */
public class InviteFriendsActivity extends Activity implements View.OnClickListener {

	com.facebook.n callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_layout);
		boolean isSharing = getIntent().getBooleanExtra("isSharing", false);
		((TextView) findViewById(R.id.txtInviteHeading)).setText(isSharing ? R.string.txt_ShareHeading : R.string.txt_InviteHeading);
		findViewById(R.id.btnInviteClose).setOnClickListener(new InviteCloseListener(this));
		ImageButton inviteButton = (ImageButton) findViewById(R.id.btnInvite);
		inviteButton.setOnTouchListener(new InviteButtonTouchListener(this));
		inviteButton.setOnClickListener(this);
		callbackManager = com.facebook.o.a();
	}

	@Override
	public void onClick(View v) {
		com.facebook.share.widget.p shareDialog = new com.facebook.share.widget.p(this);
		shareDialog.a(callbackManager, new FacebookInviteCallback(this));
		if (com.facebook.share.widget.p.a(com.facebook.share.b.f.class)) {
			shareDialog.a(new com.facebook.share.b.h()
					.b(getString(R.string.app_name))
					.a(getString(R.string.facebook_app_share_description))
					.a(Uri.parse(getString(R.string.txt_market_url)))
					.a());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.a(requestCode, resultCode, data);
	}
}
