/*
 * Shows the unlock screen: a message plus purchase, tip and invite buttons, all tinted with the
 * current theme color. Purchase and tip taps call MainActivity.launchPurchase with their own ids.
 * The invite tap opens the Facebook app invite dialog, and its result reaches InviteCallback
 * through callbackManager. For that callback to run, onActivityResult must forward results to
 * callbackManager, which is created in onCreateView before any tap can use it.
 */
package com.draritro.bhanuapplocker;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draritro.bhanuapplocker.material.MainActivity;
import com.facebook.CallbackManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.material.widget.PaperButton;

public class UnlockFragment extends Fragment implements View.OnClickListener {

     TextView unlockText;
     PaperButton unlockButton, inviteButton, tipButton;
     CallbackManager callbackManager;
    private View view;

    public UnlockFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.unlockapp_layout, container, false);
        unlockButton = (PaperButton) view.findViewById(R.id.viewUnlock);
        unlockButton.setOnClickListener(this);
        inviteButton = (PaperButton) view.findViewById(R.id.viewInviteToUnlock);
        inviteButton.setOnClickListener(this);
		 tipButton = (PaperButton) view.findViewById(R.id.viewTipUs);
        tipButton.setOnClickListener(this);
        tipButton.setTextColor(myApplication.getCurrentTheme());
        unlockText = (TextView) view.findViewById(R.id.txtUnlockText);
        // The itsrealunlock branch and the default branch show the same message. Only
        // appgratisunlocked without itsrealunlock gets the alternate text.
        if (myApplication.prefs.getBoolean("itsrealunlock", false)) {
            unlockText.setText(Html.fromHtml(getString(R.string.message_unlock)));
        } else if (myApplication.prefs.getBoolean("appgratisunlocked", false)) {
            unlockText.setText(Html.fromHtml(getString(R.string.message_unlock_for_appgratis_users)));
        } else {
            unlockText.setText(Html.fromHtml(getString(R.string.message_unlock)));
        }
        unlockText.setTextColor(myApplication.getCurrentTheme());
        int currentTheme = myApplication.getCurrentTheme();
        unlockButton.setTextColor(currentTheme);
        inviteButton.setTextColor(currentTheme);

		
        // A new manager is created with each new view and is shared by onActivityResult and the
        // invite tap.
        callbackManager = CallbackManager.Factory.create();
		
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the registered InviteCallback never receives the dialog's
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewUnlock:
                MainActivity.launchPurchase("com.example.applocker.unlock");
                break;
			case R.id.viewTipUs:
                MainActivity.launchPurchase("com.example.applocker.tipus");
                break;				
            case R.id.viewInviteToUnlock:

                // This dialog instance is used to register InviteCallback on callbackManager. The
                // invite itself is shown through the static show call on the main activity.
                AppInviteDialog dialog = new AppInviteDialog(getActivity());
                dialog.registerCallback(callbackManager, new InviteCallback(this));

                // When canShow returns false, the tap does nothing.
                if (AppInviteDialog.canShow()) {
                    AppInviteContent content = new AppInviteContent.Builder()
                            .setApplinkUrl("https://applink.example/applocker")
                            .setPreviewImageUrl("https://images.example/applocker_preview.png")
                            .build();
                    AppInviteDialog.show(myApplication.mainActivity, content);
                }
                break;

        }

    }
}
