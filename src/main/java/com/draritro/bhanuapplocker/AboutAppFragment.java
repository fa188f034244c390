/*
 * Builds the About screen: it inflates the layout, makes this fragment the single click listener
 * for every button, link and social icon, shows the installed version name and sets up a Facebook
 * Like box for the store URL. onClick dispatches by view id to open the store page, the invite
 * screen, a browser URL, a Facebook share or a Google+ share. The CallbackManager created in
 * onCreateView is shared with shareOnFacebook and must receive onActivityResult so share results
 * reach AboutShareCallback.
 */
package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;

public class AboutAppFragment extends Fragment implements View.OnClickListener {
    Button rateUsButton, inviteButton;
    TextView creditLink;
    TextView websiteLink;

    ImageView facebookIcon;
    ImageView googlePlusIcon;
    ImageView twitterIcon;

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, such as a browser for an http
     * link.
     */
    public static void openUrl(String url, Activity activity) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * Share-page links that carry the store URL, percent-encoded, as the shared-link parameter;
     * onClick opens the Twitter one.
     */
    String googlePlusShareUrl = "https://plus.google.com/share?url=https%3A//play.google.com/store/apps/details?id=com.example.applocker";
    String twitterShareUrl = "https://twitter.com/home?status=https%3A//play.google.com/store/apps/details?id=com.example.applocker";
    String facebookShareUrl = "https://www.facebook.com/sharer/sharer.php?u=https%3A//play.google.com/store/apps/details?id=com.example.applocker";

    LikeView likeView;

    /**
     * Created in onCreateView and then used both by the share dialog registration and by
     * onActivityResult.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    /**
     * Creates a new ShareDialog on each click and registers it with callbackManager, which exists
     * once onCreateView has run. The link content is built and shown only when the SDK reports
     * that a link share dialog can be displayed; otherwise the click has no effect.
     */
    private void shareOnFacebook() {

        shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(callbackManager, new AboutShareCallback(this));

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent shareContent = new ShareLinkContent.Builder()
                    .setContentTitle("Try awesome app")
                    .setContentDescription(getString(R.string.facebook_app_share_description))
                    .setContentUrl(Uri.parse(getString(R.string.txt_market_url)))
                    .build();

            shareDialog.show(shareContent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.aboutapp_layout, container, false);

        rateUsButton = (Button) rootView.findViewById(R.id.btnRateUs);
        rateUsButton.setOnClickListener(this);

        inviteButton = (Button) rootView.findViewById(R.id.btnShare);
        inviteButton.setOnClickListener(this);

        creditLink = (TextView) rootView.findViewById(R.id.txtCredit);
        creditLink.setOnClickListener(this);

        websiteLink = (TextView) rootView.findViewById(R.id.txtYogeshDamaCom);
        websiteLink.setOnClickListener(this);

        facebookIcon = (ImageView)rootView.findViewById(R.id.imgFB);
        facebookIcon.setOnClickListener(this);

        twitterIcon = (ImageView)rootView.findViewById(R.id.imgTweeter);
        twitterIcon.setOnClickListener(this);

        googlePlusIcon = (ImageView)rootView.findViewById(R.id.imgGPlus);
        googlePlusIcon.setOnClickListener(this);

        // The label is followed by the package's versionName; if the package manager cannot find
        // the app's own package, the label is followed by a question mark instead.
        TextView version = (TextView) rootView.findViewById(R.id.txtVersion);
        try {
            String pkgName = getActivity().getApplicationContext().getPackageName();
            String version_name = getActivity().getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0).versionName;
            version.setText(getActivity().getString(R.string.txt_Version) + version_name);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText(getActivity().getString(R.string.txt_Version) + "?");
        }

        // Must exist before any share dialog registers with it and before a result is forwarded to
        // it.
        callbackManager = CallbackManager.Factory.create();

        likeView = (LikeView)rootView.findViewById(R.id.likeView);
        likeView.setLikeViewStyle(LikeView.Style.BOX_COUNT);
        likeView.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.BOTTOM);
        // The Like box targets the store URL as an Open Graph object, drawn as a box with the
        // count below it.
        likeView.setObjectIdAndType(getString(R.string.txt_market_url), LikeView.ObjectType.OPEN_GRAPH);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK match it to the registered share callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Every view wired in onCreateView ends up here; an id not listed below does nothing.
        switch (v.getId()) {
            case R.id.btnRateUs:
                MarketPromotions.openOwnMarketPage();
                break;
            // The braces limit the intent and bundle to this case; the invite screen receives
            // isSharing set to true.
            case R.id.btnShare: {
                Intent intent = new Intent(getActivity(), InviteFriendsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSharing", true);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.txtCredit:
                // The credit text and the website text both open the same page.
                openUrl("http://www.appmaker.example", getActivity());
                break;
            case R.id.txtYogeshDamaCom:
                openUrl("http://www.appmaker.example", getActivity());
                break;
            case R.id.imgTweeter:
                openUrl(twitterShareUrl, getActivity());
                break;
            case R.id.imgFB:
                shareOnFacebook();
                break;
            case R.id.imgGPlus:
                // The Google+ share intent carries plain text and the store link and is started
                // with request code 0, so its result also passes through onActivityResult.
                Intent shareIntent = new PlusShare.Builder(getActivity())
                        .setType("text/plain")
                        .setText("Try the awesome app (free)")
                        .setContentUrl(Uri.parse(getString(R.string.txt_market_url)))
                        .getIntent();
                startActivityForResult(shareIntent, 0);
                break;
        }
    }
}
