/*
 * Base for the full-screen four-digit pin screens. It builds the keypad layout, wires the digit,
 * backspace and touch listeners, and leaves onPasscodeEntered to subclasses. The pin fields and
 * dots are protected so those listeners can read and change them directly. A keypad click writes a
 * digit into a field through the input filters, and the fourth digit hands control to the
 * subclass.
 */
package com.draritro.bhanuapplocker.passcode;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draritro.bhanuapplocker.AppInfo;
import com.draritro.bhanuapplocker.R;
import com.draritro.bhanuapplocker.myApplication;
import com.material.widget.PaperButton;

import java.io.File;

public abstract class PasscodeBaseActivity extends Activity {

	/**
	 * Static so the static loadBackground can reach it. It points at the background view of the
	 * most recently created screen, and is null before the first onCreate and after that screen is
	 * destroyed.
	 */
	static ImageView backgroundImage = null;
	protected ImageView pinDot1 = null;
	protected ImageView pinDot2 = null;
	protected ImageView pinDot3 = null;
	protected ImageView pinDot4 = null;
	protected EditText pinField1 = null;
	protected EditText pinField2 = null;
	protected EditText pinField3 = null;
	protected EditText pinField4 = null;
	/**
	 * Built in onCreate as a one-character length filter followed by the digit filter.
	 * setupPinField reads this array, so it must exist before any field is set up.
	 */
	protected InputFilter[] inputFilters = null;
	protected TextView messageView = null;
	protected TextView appNameView = null;
	protected ImageView logoView = null;
	protected LinearLayout unlockLayout = null;
	/**
	 * Looks for the saved image under filesDir/backImage first, then under
	 * filesDir/files/backImage, and falls back to the system wallpaper when neither exists. Any
	 * exception is swallowed, including one from a null backgroundImage when no screen is open,
	 * and the background is then left unchanged.
	 */
	public static void loadBackground(Context context){
		try {
		File backGroundPath = new File(
				context.getFilesDir()
						+ "/backImage/",
				"lockscreenback.jpeg");
		if (!backGroundPath.exists()) 
			backGroundPath = new File(
					context.getFilesDir()
							+ "/files/backImage/",
					"lockscreenback.jpeg");
		if (backGroundPath.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();				
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = BitmapFactory.decodeFile(backGroundPath.getPath(),options );
			
			backgroundImage.setImageBitmap(bitmap);
		} else {
			Drawable wallpaperDrawable = WallpaperManager
					.getInstance(context).getDrawable();
			backgroundImage.setImageDrawable(wallpaperDrawable);
		}
		}catch (Exception e) {
		}
	}
	/**
	 * Short toast shown at the top centre, offset 30 down, used by both screens when a pin is
	 * rejected.
	 */
	protected void showWrongPasscode() {
		Toast toast = Toast.makeText(this,
				getString(R.string.txt_WrongPincode), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				0, 30);
		toast.show();
	}

	protected void setupPinField(EditText pinField) {
		
		// TYPE_NULL keeps the system keyboard from entering text, so digits arrive only through
		// the keypad listener's setText.
		pinField.setInputType(InputType.TYPE_NULL);
		// Filters also apply to setText, so a field holds at most one digit.
		pinField.setFilters(inputFilters);
		pinField.setOnTouchListener(clearTouchListener);
		pinField.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	protected void setupPinDot(ImageView pinDot) {
		pinDot.setBackgroundResource(R.drawable.pin_code_round_empty);
		// Touching a dot empties its image only; the matching field keeps its text.
		pinDot.setOnTouchListener(resetTouchListener);
	}
	/**
	 * Plays the scale animation on a view; the keypad and backspace listeners use it to pulse the
	 * dot they changed.
	 */
	public void animateTheRound(View animatingView){
     	Animation scaleAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale); 
    	animatingView.startAnimation(scaleAnimation);
    }
	/**
	 * These listeners are built when the activity is constructed and only store the reference. The
	 * views they use must therefore be found in onCreate before any click or touch arrives.
	 */
	private OnClickListener keyClickListener = new KeypadClickListener(this);

	private InputFilter digitFilter = new DigitInputFilter(this);

	private OnTouchListener clearTouchListener = new ClearFieldTouchListener(this);

	private OnTouchListener resetTouchListener = new ResetDotTouchListener(this);

	/**
	 * Called by the keypad listener once all four fields hold a digit; the fields still contain
	 * the entry when it runs.
	 */
	protected abstract void onPasscodeEntered();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window transition, title and full-screen requests come before super.onCreate and
		// setContentView, because window features must be requested before content is added.
		this.overridePendingTransition(com.draritro.bhanuapplocker.R.anim.zoomin,0); 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.app_passcode_keyboard_material);

		messageView = (TextView) findViewById(R.id.top_message);
		appNameView = (TextView) findViewById(R.id.txtAppNamePasscode);
		logoView = (ImageView) findViewById(R.id.passcode_logo);
		backgroundImage = (ImageView) findViewById(
				R.id.imgBackground);

		unlockLayout = (LinearLayout) findViewById(R.id.AppUnlockLinearLayout1);

		Bundle e = getIntent().getExtras();

		if (e != null) {
			String msg = e.getString("message");
			if (msg != null) {
				messageView.setText(msg);
			}

			// When a locked app's package name is passed, its launcher activity is resolved so the
			// screen can show that app's label and icon.
			if (e.containsKey("lastVerifiedPackageName")) {
				String packageName = e.getString("lastVerifiedPackageName");

				if (packageName.length() > 0) {
					Intent intent = new Intent();
					intent.setPackage(packageName);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);

					PackageManager packageManager = getPackageManager();
					ResolveInfo info = packageManager.resolveActivity(
							intent, 0);

					AppInfo appCache = new AppInfo(getApplicationContext(),
							info);

					appNameView.setText(appCache.getLabel());
					logoView.setBackgroundDrawable(appCache.getIcon());
				}
			}

		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// With no stored pin, the message gets a hint naming the default 1234 that verifyPasscode
		// falls back to.
		if (!prefs.contains("passcode_lock_prefs_password_key")) {
			messageView.setText(messageView.getText() + "(" + getString(R.string.txt_Default) + "1234)"); 
		}

		// Order matters: the length filter trims input to one character before the digit filter
		// checks it.
		inputFilters = new InputFilter[2];
		inputFilters[0] = new InputFilter.LengthFilter(1);
		inputFilters[1] = digitFilter;
		
		pinDot1 = (ImageView) findViewById(R.id.pin_code_round1);
		setupPinDot(pinDot1);
		pinDot2 = (ImageView) findViewById(R.id.pin_code_round2);
		setupPinDot(pinDot2);
		pinDot3 = (ImageView) findViewById(R.id.pin_code_round3);
		setupPinDot(pinDot3);
		pinDot4 = (ImageView) findViewById(R.id.pin_code_round4);
		setupPinDot(pinDot4);

		pinField1 = (EditText) findViewById(R.id.pincode_1);
		setupPinField(pinField1);
		pinField2 = (EditText) findViewById(R.id.pincode_2);
		setupPinField(pinField2);
		pinField3 = (EditText) findViewById(R.id.pincode_3);
		setupPinField(pinField3);
		pinField4 = (EditText) findViewById(R.id.pincode_4);
		setupPinField(pinField4);
		
		// All twelve PaperButtons take the colour parsed from
		// myApplication.getCurrentThemeAlpha().
		int current=Color.parseColor(myApplication.getCurrentThemeAlpha());
		PaperButton numberButton0=(PaperButton) findViewById(R.id.button0);
		PaperButton numberButton1=(PaperButton) findViewById(R.id.button1);
		PaperButton numberButton2=(PaperButton) findViewById(R.id.button2);
		PaperButton numberButton3=(PaperButton) findViewById(R.id.button3);
		PaperButton numberButton4=(PaperButton) findViewById(R.id.button4);
		PaperButton numberButton5=(PaperButton) findViewById(R.id.button5);
		PaperButton numberButton6=(PaperButton) findViewById(R.id.button6);
		PaperButton numberButton7=(PaperButton) findViewById(R.id.button7);
		PaperButton numberButton8=(PaperButton) findViewById(R.id.button8);
		PaperButton numberButton9=(PaperButton) findViewById(R.id.button9);
		PaperButton button_eraseold=(PaperButton) findViewById(R.id.button_eraseold);
		PaperButton button_none=(PaperButton) findViewById(R.id.button_none);
		numberButton0.setColor(current);
		numberButton1.setColor(current);
		numberButton2.setColor(current);
		numberButton3.setColor(current);
		numberButton4.setColor(current);
		numberButton5.setColor(current);
		numberButton6.setColor(current);
		numberButton7.setColor(current);
		numberButton8.setColor(current);
		numberButton9.setColor(current);
		button_eraseold.setColor(current);
		button_none.setColor(current);
		  
		// The ten digit buttons share one listener, which tells them apart by view id.
		numberButton0.setOnClickListener(keyClickListener);
		numberButton1.setOnClickListener(keyClickListener);
		numberButton2.setOnClickListener(keyClickListener);
		numberButton3.setOnClickListener(keyClickListener);
		numberButton4.setOnClickListener(keyClickListener);
		numberButton5.setOnClickListener(keyClickListener);
		numberButton6.setOnClickListener(keyClickListener);
		numberButton7.setOnClickListener(keyClickListener);
		numberButton8.setOnClickListener(keyClickListener);
		numberButton9.setOnClickListener(keyClickListener);


		Button backspaceButton = (Button) findViewById(R.id.button_erase);
		backspaceButton.setOnClickListener(new EraseClickListener(this));
		
		// Runs after backgroundImage is assigned above, since loadBackground draws into that
		// static view.
		try{
		loadBackground(getApplicationContext());
		}catch (Exception e1) {
		}
		
		
	}

	@Override
	protected void onDestroy() {
		// Clears the static reference only if it is still this screen's view, so destroying an
		// older screen does not detach a newer screen's background.
		if (backgroundImage == findViewById(R.id.imgBackground))
			backgroundImage = null;
		super.onDestroy();
	}

}
