/*
 * Builds the settings screen, with buttons for app selection, passcode change, theme colour, the
 * market page and the lock service, plus a checkbox that mirrors the stored SERVICEON flag.
 * onCreateView inflates the layout, hides the ad banner when the app is unlocked and calls
 * setupViews. setupViews stores the host activity and preferences in static fields, routes the
 * buttons to onClick and prepares the colour picker with twelve theme colours. A picked colour
 * goes to ThemeListener, which calls back into refreshButtonColors. The service button has two
 * looks: filled with the theme colour and labelled stop when the checkbox is on, and plain with
 * theme-coloured text and labelled start when it is off.
 */
package com.draritro.bhanuapplocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.appbrain.AppBrain;
import com.draritro.bhanuapplocker.demo.appIntroActivity;
import com.draritro.bhanuapplocker.material.MainActivity;
import com.draritro.bhanuapplocker.passcode.PasscodeManagePasswordActivity;
import com.google.android.gms.plus.PlusOneButton;
import com.material.widget.PaperButton;

public class SettingsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Static so finishActivity can reach it without an instance; it is assigned in setupViews, so
	 * finishActivity depends on a view having been created first.
	 */
	private static Activity			hostActivity;

	static SharedPreferences		prefs;
	PaperButton						appConfigButton, passcodeConfigButton, donateButton, serviceStatusButton,
			themeConfigButton;
	PlusOneButton					plusOneButton;
	CheckBox						serviceCheckBox;

	/**
	 * Twelve palette colours parsed from the theme_1 to theme_12 strings; ThemeListener matches a
	 * picked colour against this array by index to find its resource string.
	 */
	int[]							themeColors;
	final com.fourmob.colorpicker.ColorPickerDialog	colorPicker	= new com.fourmob.colorpicker.ColorPickerDialog();

	public static void finishActivity() {
		hostActivity.finish();
	}

	private void setupViews(final View view) {
		hostActivity = getActivity();
		prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity);

		appConfigButton = (PaperButton) view.findViewById(R.id.viewAppConfig);
		appConfigButton.setOnClickListener(this);

		themeConfigButton = (PaperButton) view.findViewById(R.id.viewThemeConfig);
		themeConfigButton.setOnClickListener(this);

		passcodeConfigButton = (PaperButton) view.findViewById(R.id.viewPasswordConfig);
		passcodeConfigButton.setOnClickListener(this);

		donateButton = (PaperButton) view.findViewById(R.id.viewDonate);
		donateButton.setOnClickListener(this);

		serviceStatusButton = (PaperButton) view.findViewById(R.id.txtServiceStatus);
		serviceStatusButton.setOnClickListener(this);

		serviceCheckBox = (CheckBox) view.findViewById(R.id.chkRunService);
		// The checkbox starts from the stored SERVICEON flag, but it is forced off when
		// isServiceEnabled reports the service component as not enabled, so the screen can show
		// off while the preference still says on.
		serviceCheckBox.setChecked(prefs.getBoolean("SERVICEON", false));
		if (WindowChangeDetectingService.isServiceEnabled(getActivity().getApplicationContext(),
				"com.draritro.bhanuapplocker/.WindowChangeDetectingService") == false)
			serviceCheckBox.setChecked(false);

		// refreshButtonColors already sets the status button's fill and text colour; the branch
		// below repeats that and adds the matching start or stop label.
		refreshButtonColors();
		if (serviceCheckBox.isChecked()) {
			serviceStatusButton.setText(getString(R.string.txt_StopService));
			serviceStatusButton.setTextColor(getResources().getColor(R.color.paper_button_color));
			serviceStatusButton.setColor(myApplication.getCurrentTheme());
		} else {
			serviceStatusButton.setColor(getResources().getColor(R.color.paper_button_color));
			serviceStatusButton.setText(getString(R.string.txt_StartService));
			serviceStatusButton.setTextColor(myApplication.getCurrentTheme());
		}

		themeColors = new int[] {
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_1)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_2)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_3)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_4)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_5)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_6)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_7)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_8)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_9)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_10)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_11)),
				Color.parseColor(myApplication.mainActivity.getString(R.string.theme_12)), };

		// The picker is seeded with the palette and with the current theme as its preselected
		// colour.
		colorPicker.initialize(R.string.app_name, themeColors, myApplication.getCurrentTheme(), 3, 4);
		colorPicker.setOnColorSelectedListener(new ThemeListener(this));
	}

	@SuppressLint("NewApi")
	final void refreshButtonColors() {
		int currentTheme = myApplication.getCurrentTheme();
		serviceStatusButton.setTextColor(currentTheme);
		appConfigButton.setTextColor(currentTheme);
		donateButton.setTextColor(currentTheme);
		passcodeConfigButton.setTextColor(currentTheme);
		themeConfigButton.setTextColor(currentTheme);
		if (serviceCheckBox.isChecked()) {
			serviceStatusButton.setTextColor(getResources().getColor(R.color.paper_button_color));
			serviceStatusButton.setColor(myApplication.getCurrentTheme());
		} else {
			serviceStatusButton.setColor(getResources().getColor(R.color.paper_button_color));
			serviceStatusButton.setTextColor(myApplication.getCurrentTheme());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.main_material_layout, container, false);
		// When the app is unlocked, the ad banner is removed from the layout entirely.
		if (myApplication.isAppUnlocked())
			(view.findViewById(R.id.viewAppBrainAdBanner1)).setVisibility(View.GONE);
		setupViews(view);
		// Bound here so onResume() can initialise it. onResume() would fail if it ran before this method.
		plusOneButton = (PlusOneButton) view.findViewById(R.id.plus_one_button);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.viewAppConfig:
				// Switches MainActivity to page 1.
				MainActivity.selectPage(1);
				break;
			case R.id.viewPasswordConfig:
				final Intent myIntent1 = new Intent(hostActivity, PasscodeManagePasswordActivity.class);
				// The value 12 is passed both as the "type" extra and as the request code of
				// startActivityForResult.
				myIntent1.putExtra("type", 12);
				myIntent1.putExtra("message", getString(R.string.txt_Msg_OldPincode));
				startActivityForResult(myIntent1, 12);
				break;
			case R.id.viewThemeConfig:
				// While the app is not unlocked, an interstitial ad is shown before the picker
				// opens.
				if (myApplication.isAppUnlocked() == false)
					AppBrain.getAds().showInterstitial(getActivity());
				colorPicker.show(getActivity().getFragmentManager(), "colorpicker");
				break;
			case R.id.viewDonate:
				MarketPromotions.openOwnMarketPage();
				break;
			case R.id.txtServiceStatus:
				// A tap flips the checkbox and commits the new state to SERVICEON before deciding
				// what to show.
				serviceCheckBox.setChecked(!serviceCheckBox.isChecked());

				prefs.edit().putBoolean("SERVICEON", serviceCheckBox.isChecked()).commit();
				if (serviceCheckBox.isChecked()) {
					// If the service is switched on but not enabled in the system, the button
					// keeps its old look and the intro activity opens instead, while SERVICEON
					// stays true.
					if (WindowChangeDetectingService.isServiceEnabled(getActivity().getApplicationContext(),
							"com.draritro.bhanuapplocker/.WindowChangeDetectingService")) {
						serviceStatusButton.setColor(myApplication.getCurrentTheme());
						serviceStatusButton.setTextColor(Color.WHITE);
						serviceStatusButton.setText(getString(R.string.txt_StopService));
					} else {
						final Intent i = new Intent(getActivity(), appIntroActivity.class);
						startActivity(i);
					}
				} else {
					serviceStatusButton.setColor(getResources().getColor(R.color.paper_button_color));
					serviceStatusButton.setTextColor(myApplication.getCurrentTheme());
					serviceStatusButton.setText(getString(R.string.txt_StartService));
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Initialised on every resume with the market URL from resources; the field is bound in
		// onCreateView.
		plusOneButton.initialize(getString(R.string.txt_market_url), 1070);
	}
}
