/*
 * A Runnable that only invalidates the ripple view, so running it schedules a redraw.
 */
package com.draritro.bhanuapplocker;

class RippleInvalidator implements Runnable {
    final RippleView rippleView;

    RippleInvalidator(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void run() {
        rippleView.invalidate();
    }
}
