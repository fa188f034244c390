/*
 * Hosts the list of installed apps behind three mode buttons: app lock (mode 0), screen lock (mode
 * 1) and rotation lock (mode 2). onCreateView wires up the help card, the buttons, the
 * RecyclerView with an AppListAdapter, and swipe-to-refresh, then starts an AppListLoader for mode
 * 0 with the refresh spinner showing. Each mode switch builds a fresh adapter over an empty list,
 * swaps it into the RecyclerView and starts a new loader with the same mode, so the adapter and
 * the loader always agree. The chosen mode's button gets the primary_new color and the others the
 * theme color, and the app-lock button also slides the other two in or out.
 */
package com.draritro.bhanuapplocker;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.material.widget.CircleButton;

import java.util.ArrayList;
import java.util.List;

public class appListFragment extends Fragment implements View.OnClickListener {

    TextView helpText;
    ImageView helpIcon;
    CircleButton screenLockButton, rotationLockButton, appLockButton;
    SwipeRefreshLayout swipeRefresh;
    List unselectedApps = new ArrayList();
    List listedApps = new ArrayList();
    CardView helpCard;
    /**
     * The current mode, passed to each new adapter and loader. It must be updated before they are
     * built.
     */
    int mode = 0;
    AppListAdapter appAdapter;
    Activity activity;
    RecyclerView recyclerView;
    /**
     * True while the rotation and screen buttons are slid left. It flips on every app-lock tap.
     */
    boolean appLockToggled = false;

    public appListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applist_layout, container, false);
        activity = getActivity();
        // Unlocked users do not see the first AppBrain banner.
        if (myApplication.isAppUnlocked()) {
            LinearLayout appBrainBanner1 = (LinearLayout) view.findViewById(R.id.viewAppBrainAdBanner1);
            appBrainBanner1.setVisibility(View.GONE);
        }
        helpIcon = (ImageView) view.findViewById(R.id.imgHelpIcon);
        helpText = (TextView) view.findViewById(R.id.txtHelpText);
        helpText.setText(activity.getString(R.string.txt_HelpTextAppLock));
        helpText.setTextColor(myApplication.getCurrentTheme());
        helpIcon.setImageResource(R.drawable.app_lock);
        helpIcon.setBackgroundColor(myApplication.getCurrentTheme());
        helpCard = (CardView) view.findViewById(R.id.viewHelpText);
        helpCard.setVisibility(View.VISIBLE);
        helpCard.setOnClickListener(this);
        // The card is made visible and then hidden at once, so the screen opens without it; mode
        // taps show it again.
        hideHelpText();

        rotationLockButton = (CircleButton) view.findViewById(R.id.buttonRotationLock);
        rotationLockButton.setCircleColor(myApplication.getCurrentTheme());
        rotationLockButton.setOnClickListener(this);
        screenLockButton = (CircleButton) view.findViewById(R.id.buttonScreenLock);
        screenLockButton.setCircleColor(myApplication.getCurrentTheme());
        screenLockButton.setOnClickListener(this);
        appLockButton = (CircleButton) view.findViewById(R.id.buttonAppLock);
        // App lock is the starting mode, so its button starts with the highlight color.
        appLockButton.setCircleColor(getResources().getColor(R.color.primary_new));
        appLockButton.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        appAdapter =
                new AppListAdapter(new ArrayList(), R.layout.row_application, this, 0);
        recyclerView.setAdapter(appAdapter);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefresh.setColorSchemeColors(myApplication.getCurrentTheme());
        swipeRefresh.setOnRefreshListener(new AppListRefreshListener(this));
        Display display = activity.getWindowManager().getDefaultDisplay();
        int y;
        Point point = new Point();
        // Display.getSize exists only from HONEYCOMB_MR2 on, so older releases read width and
        // height through the older getters.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            point.set(display.getWidth(), display.getHeight());
        } else {
            display.getSize(point);
        }
        y = point.y;
        // The spinner rests at one ninth of the screen height and starts 10 px above the top. For
        // example, a 1920 px tall display gives 1920 / 9 = 213 px.
        swipeRefresh.setProgressViewOffset(false, -10, y / 9);
        // The spinner is turned on before the first loader starts, so it shows while the list
        // loads.
        swipeRefresh.setRefreshing(true);
        new AppListLoader(this, mode).execute();
        recyclerView.setOnTouchListener(new AppListTouchListener(this));
        return view;
    }

    public void hideHelpText() {
        helpCard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the help card dismisses it.
            case R.id.viewHelpText:
                hideHelpText();
                break;
            case R.id.buttonScreenLock:
                // When the app is not unlocked, every switch to screen lock or rotation lock shows
                // an AppBrain interstitial first.
                if (!myApplication.isAppUnlocked()) {
                    AppBrain.getAds().showInterstitial(getActivity());
                }
                // mode is set before the adapter and loader below are built, because both take it.
                mode = 1;
                helpText.setText(activity.getString(R.string.txt_HelpTextScreenLock));
                helpText.setTextColor(myApplication.getCurrentTheme());
                helpIcon.setImageResource(R.drawable.screen_lock);
                helpIcon.setBackgroundColor(myApplication.getCurrentTheme());
                helpCard.setVisibility(View.VISIBLE);
                // Highlights the screen-lock button and resets the other two to the theme color.
                screenLockButton.setCircleColor(getResources().getColor(R.color.primary_new));
                rotationLockButton.setCircleColor(myApplication.getCurrentTheme());
                appLockButton.setCircleColor(myApplication.getCurrentTheme());
                appAdapter =
                        new AppListAdapter(new ArrayList(), R.layout.row_application, this, mode);
                // Swapping in a new adapter drops the rows that were bound under the previous
                // mode's preference key.
                recyclerView.setAdapter(appAdapter);
                appAdapter.notifyDataSetChanged();
                new AppListLoader(this, mode).execute();
                break;
            case R.id.buttonRotationLock:
                if (!myApplication.isAppUnlocked()) {
                    AppBrain.getAds().showInterstitial(getActivity());
                }
                // Same sequence as screen lock, with mode 2 and the rotation help text and icon.
                mode = 2;
                helpText.setText(activity.getString(R.string.txt_HelpTextRotationLock));
                helpText.setTextColor(myApplication.getCurrentTheme());
                helpIcon.setImageResource(R.drawable.lock_rotation);
                helpIcon.setBackgroundColor(myApplication.getCurrentTheme());
                helpCard.setVisibility(View.VISIBLE);
                screenLockButton.setCircleColor(myApplication.getCurrentTheme());
                rotationLockButton.setCircleColor(getResources().getColor(R.color.primary_new));
                appLockButton.setCircleColor(myApplication.getCurrentTheme());
                appAdapter =
                        new AppListAdapter(new ArrayList(), R.layout.row_application, this, mode);
                recyclerView.setAdapter(appAdapter);
                appAdapter.notifyDataSetChanged();
                new AppListLoader(this, mode).execute();
                break;
            case R.id.buttonAppLock:
                // The list is reloaded only when coming from another mode. Tapping app lock while
                // already in mode 0 keeps the current list and only toggles the slide animation.
                if (mode != 0) {
                    helpText.setText(activity.getString(R.string.txt_HelpTextAppLock));
                    helpText.setTextColor(myApplication.getCurrentTheme());
                    helpIcon.setImageResource(R.drawable.app_lock);
                    helpIcon.setBackgroundColor(myApplication.getCurrentTheme());
                    helpCard.setVisibility(View.VISIBLE);
                    appAdapter =
                            new AppListAdapter(new ArrayList(), R.layout.row_application, this, 0);
                    recyclerView.setAdapter(appAdapter);
                    appAdapter.notifyDataSetChanged();
                    // The literal 0 is passed here because mode is not reset to 0 until after this
                    // block.
                    new AppListLoader(this, 0).execute();
                }
                mode = 0;

                appLockButton.setCircleColor(getResources().getColor(R.color.primary_new));
                screenLockButton.setCircleColor(myApplication.getCurrentTheme());
                rotationLockButton.setCircleColor(myApplication.getCurrentTheme());
                // The first tap slides the rotation button 100 px and the screen button 200 px
                // left, and the next tap slides them back to 0, alternating after that. The slide
                // runs whether or not the mode changed.
                if (!appLockToggled) {
                    appLockToggled = true;
                    ObjectAnimator.ofFloat(rotationLockButton, "translationX", 0, -100).start();
                    ObjectAnimator.ofFloat(screenLockButton, "translationX", 0, -200).start();
                } else {
                    appLockToggled = false;
                    ObjectAnimator.ofFloat(rotationLockButton, "translationX", -100, 0).start();
                    ObjectAnimator.ofFloat(screenLockButton, "translationX", -200, 0).start();
                }
                break;
        }
    }


}
