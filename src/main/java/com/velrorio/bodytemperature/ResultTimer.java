/*
 * Countdown started from the Test activity: each tick shows the wait prompt, and at the end it
 * closes the progress dialog, opens Results and finishes Test so back does not return to it.
 */
package com.velrorio.bodytemperature;

import android.content.Intent;
import android.os.CountDownTimer;

import com.test.R;

public class ResultTimer extends CountDownTimer {
    final Test activity;

    public ResultTimer(Test test, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = test;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.statusText.setText(R.string.wait);
    }

    @Override
    public void onFinish() {
        this.activity.progressDialog.cancel();
        this.activity.startActivity(new Intent(this.activity, Results.class));
        this.activity.finish();
    }
}
