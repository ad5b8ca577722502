/*
 * Test screen that wires the hold-to-measure flow together. onCreate builds a spinner dialog that
 * cannot be cancelled, a five-second hold timer and a two-second result timer, each ticking every
 * second. It finds the status text, strip image and touch image, then hands itself to
 * HoldTouchListener, which reads these public fields directly. onDestroy cancels both timers so
 * neither fires into a destroyed activity.
 */
package com.velrorio.bodytemperature;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.test.R;

public class Test extends BaseActivity {
    public CountDownTimer holdTimer;
    public ProgressDialog progressDialog;
    public Animation moveAnimation;
    public CountDownTimer resultTimer;
    public TextView statusText;
    ImageView touchButton;
    public Vibrator vibrator;
    public ImageView whiteStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.green));

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.calculating));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back cannot dismiss the dialog; ResultTimer.onFinish is the code here that closes it.
        progressDialog.setCancelable(false);
        this.holdTimer = new HoldTimer(this, 5000, 1000);
        this.resultTimer = new ResultTimer(this, 2000, 1000);
        this.statusText = this.findViewById(R.id.textView2);
        this.touchButton = this.findViewById(R.id.imageOtpech);
        // The listener reads whiteStrip and moveAnimation, which are only assigned below. This
        // works because touches arrive after onCreate returns.
        this.touchButton.setOnTouchListener(new HoldTouchListener(this));

        whiteStrip = this.findViewById(R.id.white_strip);
        moveAnimation = AnimationUtils.loadAnimation(this, R.anim.move);
    }

    @Override
    protected void onDestroy() {
        holdTimer.cancel();
        resultTimer.cancel();
        super.onDestroy();
    }
}
