package com.draritro.bhanuapplocker.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.draritro.bhanuapplocker.R;

/**
 * Shown when the lock is switched on but its accessibility service is not enabled; the button
 * opens the system's Accessibility settings.
 */
public class appIntroActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appintro_layout);
		findViewById(R.id.btnOpenAccessibility).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
	}
}
