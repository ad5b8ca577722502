package com.velrorio.bodytemperature;

import android.os.CountDownTimer;

public class HoldTimer extends CountDownTimer {
    final Test activity;

    public HoldTimer(Test test, long j, long j2) {
        super(j, j2);
        this.activity = test;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        this.activity.vibrator.vibrate(500);
        this.activity.progressDialog.show();
        this.activity.resultTimer.start();
    }
}
