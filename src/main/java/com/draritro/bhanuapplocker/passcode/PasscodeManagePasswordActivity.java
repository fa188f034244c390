/*
 * Pin screen for changing the passcode. Started with extra type 12, it first checks the current
 * pin and then switches to mode 10. In mode 10 a new pin must be entered twice, and matching
 * entries are saved through PasscodeStorage before the screen finishes with RESULT_OK. In mode 12
 * the logo also opens the image browser, and a picked image returned through onActivityResult is
 * saved as the lock-screen background.
 */
package com.draritro.bhanuapplocker.passcode;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.draritro.bhanuapplocker.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PasscodeManagePasswordActivity extends PasscodeBaseActivity {

	/**
	 * Set from the type extra: 10 sets a new pin and 12 checks the current one first. With any
	 * other value a complete entry is only cleared.
	 */
	private int pinMode = -1;

	/**
	 * First entry of a new pin awaiting confirmation; null means the next entry is the first.
	 */
	private String pendingPin = null;
	
	@SuppressWarnings("resource")
	public static boolean saveBackgroundImage(Context context, Bitmap sBitmap, String imageName) {
		boolean retValue = false;
		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bos;
		File path = new File(context.getFilesDir(), "backImage");
		path.mkdirs();
		try {
			String escapedName = path.getAbsolutePath() + "/" + imageName;
			fileOutputStream = new FileOutputStream(escapedName);
			bos = new BufferedOutputStream(fileOutputStream);
			boolean written = sBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
			retValue = written;

		} catch (FileNotFoundException e) {

		} catch (IOException e) {
		} finally {
			if (fileOutputStream != null) try { fileOutputStream.close(); } catch (IOException e) {}
		}
		return retValue;
	} 
	@Override
	protected void onPasscodeEntered() {
		String pin = pinField1.getText().toString()
				+ pinField2.getText().toString() 
				+ pinField3.getText().toString() 
				+ pinField4.getText().toString();

		// Fields and dots are reset before the mode logic, so each entry, right or wrong, starts
		// again from an empty first field.
		pinField1.setText("");
		pinField2.setText("");
		pinField3.setText("");
		pinField4.setText("");
		pinField1.requestFocus();
		pinDot1.setBackgroundResource(R.drawable.pin_code_round_empty);
		pinDot2.setBackgroundResource(R.drawable.pin_code_round_empty);
		pinDot3.setBackgroundResource(R.drawable.pin_code_round_empty);
		pinDot4.setBackgroundResource(R.drawable.pin_code_round_empty);

		switch (pinMode) {
		
		// setting a new PIN: enter it, then confirm it
		case 10:
			// Example: entering 1111 stores it as pending. Entering 1111 again saves it and
			// finishes, while entering 2222 clears the pending pin and starts over.
			if (pendingPin == null) {
				((TextView) findViewById(R.id.top_message)).setText(getString(R.string.txt_ReenterPincode
						));
				pendingPin = pin;
			} else if (pin.equals(pendingPin)) {
				setResult(RESULT_OK);
				PasscodeStorage.savePasscode(pin, getApplicationContext());
				finish();
			} else {
				pendingPin = null;
				messageView.setText(getString(R.string.txt_enterPincode));
				showWrongPasscode();
			}
			break;
		// verifying the current PIN before allowing a change
		case 12:
			// A correct current pin switches to mode 10 without finishing, so the next entry is
			// the first of a new pin.
			if (PasscodeStorage.verifyPasscode(pin, getApplicationContext())) {
				
				messageView.setText(getString(R.string.txt_enterPincode));
					pinMode = 10;
			} else {
				showWrongPasscode();
			}

			break;
			
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		case 22: {
			if (resultCode == RESULT_OK) {
				// Resolves the picked content URI to a file path through the MediaStore DATA
				// column and decodes it. If saving succeeds, the shared background is redrawn.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String filePath = cursor.getString(columnIndex);
					Bitmap bitmapimage = BitmapFactory.decodeFile(filePath);
					if (bitmapimage != null && saveBackgroundImage(this, bitmapimage, "lockscreenback.jpeg"))
						PasscodeBaseActivity.loadBackground(getApplicationContext());
				}
				if (cursor != null) cursor.close();
			}
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle e = getIntent().getExtras();
		if (e != null) {
			// Read after super.onCreate, which has already found logoView and appNameView.
			pinMode = e.getInt("type", -1);
			if (pinMode == 12) {
				logoView.setClickable(true);
				logoView.setOnClickListener(new BrowseImagesClickListener(this));
					appNameView.setText("Click Icon to change the theme");
					// Fades the logo in over 500 ms after a 90 ms delay, then repeats 5 times,
					// reversing each pass, for six passes in all.
					Animation anim = new AlphaAnimation(0.0f, 1.0f);
					anim.setDuration(500);
					anim.setStartOffset(90);
					anim.setRepeatMode(Animation.REVERSE);
					anim.setRepeatCount(5);
					logoView.startAnimation(anim);
				
			} else {
				appNameView.setText(getString(R.string.app_name));
				logoView.setClickable(false);
			}
		}
	}

}
