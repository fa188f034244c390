/*
 * Gesture callbacks for RippleView: single taps are claimed by returning true, and a long press
 * animates a ripple from the press event and then sends a click event with true.
 */
package com.draritro.bhanuapplocker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final RippleView rippleView;

    RippleGestureListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        rippleView.animateRipple(e);
        rippleView.sendClickEvent(true);

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }
}
