/*
 * Fires once after an unbroken press hold, since HoldTouchListener cancels it on release, then
 * starts the result countdown.
 */
package com.velrorio.bodytemperature;

import android.os.CountDownTimer;

public class HoldTimer extends CountDownTimer {
    final Test activity;

    public HoldTimer(Test test, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = test;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.vibrator.vibrate(500);
        // Showing the dialog before release makes HoldTouchListener keep the status text and
        // animation.
        this.activity.progressDialog.show();
        this.activity.resultTimer.start();
    }
}
