package com.draritro.bhanuapplocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that, on a long press, draws a ripple growing from the press point and then hands the
 * press on as a long click.
 */
public class RippleView extends RelativeLayout {
	static final int FRAMES = 10;
	static final int FRAME_DELAY = 15;

	private final GestureDetector gestureDetector;
	private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float rippleX, rippleY;
	/** The frame being drawn; -1 while no ripple runs. */
	private int frame = -1;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
		ripplePaint.setColor(Color.parseColor(myApplication.getCurrentThemeAlpha()));
		setWillNotDraw(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	public void animateRipple(MotionEvent event) {
		rippleX = event.getX();
		rippleY = event.getY();
		frame = 0;
		invalidate();
	}

	/** Hands the press on: a long click when isLongClick, else a click. */
	void sendClickEvent(boolean isLongClick) {
		if (isLongClick)
			performLongClick();
		else
			performClick();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (frame < 0)
			return;
		float radius = Math.max(getWidth(), getHeight()) * (frame + 1f) / FRAMES;
		canvas.drawCircle(rippleX, rippleY, radius, ripplePaint);
		frame = frame + 1 < FRAMES ? frame + 1 : -1;
		postDelayed(new RippleInvalidator(this), FRAME_DELAY);
	}
}
