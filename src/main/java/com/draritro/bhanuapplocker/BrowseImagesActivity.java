/*
 * Shows the background choices in a two-column grid, and hands this activity to both the grid's
 * adapter and its click listener. A picture returned with request code 22 is decoded and stored
 * under one fixed file name through the passcode screen's helper. The lock screen background is
 * then reloaded from that file, and the screen closes.
 */
package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import com.draritro.bhanuapplocker.passcode.PasscodeBaseActivity;
import com.draritro.bhanuapplocker.passcode.PasscodeManagePasswordActivity;

import java.io.FileNotFoundException;

/**
 * Lets the user pick the lock screen's background: a built-in image, or, from the last cell, one
 * from the gallery.
 */
public class BrowseImagesActivity extends Activity {

	/**
	 * Grid order of the choices, which the adapter and click listener receive through this
	 * activity.
	 */
	int[] imageResources = { R.drawable.back_sky, R.drawable.back_forest, R.drawable.back_night,
			R.drawable.back_gallery };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		grid.setAdapter(new ImageGridAdapter(this, this));
		grid.setOnItemClickListener(new BrowseImagesItemClickListener(this));
		setContentView(grid);
	}

	/**
	 * Returns the helper's success flag; onActivityResult reloads the background only when it is
	 * true.
	 */
	boolean saveImage(Bitmap bitmap, String imageName) {
		return PasscodeManagePasswordActivity.saveBackgroundImage(this, bitmap, imageName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A different request code, or a cancelled pick, leaves the screen open.
		if (requestCode == 22 && resultCode == RESULT_OK) {
			try {
				Bitmap picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				// decodeStream gives null for data it can't decode; then nothing is saved, though
				// the screen still finishes below. The background is reloaded only after a
				// successful save.
				if (picked != null && saveImage(picked, "lockscreenback.jpeg"))
					PasscodeBaseActivity.loadBackground(getApplicationContext());
				finish();
			} catch (FileNotFoundException e) {
			}
		}
	}
}
