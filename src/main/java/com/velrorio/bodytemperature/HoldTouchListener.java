/*
 * Touch handler for the test screen that drives the owning Test activity's shared fields: a press
 * starts the strip animation and the hold countdown, and a release cancels the countdown and,
 * unless the progress dialog is showing, restores the touch prompt and stops the animation.
 */
package com.velrorio.bodytemperature;

import android.view.MotionEvent;
import android.view.View;

import com.test.R;

public class HoldTouchListener implements View.OnTouchListener {
    final Test activity;

    public HoldTouchListener(Test test) {
        this.activity = test;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each press restarts the move animation and the hold countdown.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.whiteStrip.startAnimation(this.activity.moveAnimation);
            this.activity.holdTimer.start();
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.activity.holdTimer.cancel();
            if (this.activity.progressDialog.isShowing()) {
                return false;
            }
            this.activity.statusText.setText(R.string.touch);
            this.activity.whiteStrip.clearAnimation();
            return false;
        } else {
            return false;
        }
    }
}
