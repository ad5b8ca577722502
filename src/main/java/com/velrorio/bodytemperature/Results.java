/*
 * Result screen showing a temperature that is not measured but drawn at random between 35 and 40
 * degrees Celsius. The value is rounded to one decimal and converted to Fahrenheit from the
 * rounded value. The same text is shown on screen and, with a prefix, sent through the system
 * share sheet, while the home image closes the screen.
 */
package com.velrorio.bodytemperature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.test.R;

public class Results extends BaseActivity implements View.OnClickListener {
    float celsius;
    String celsiusUnit;
    float fahrenheit;
    String fahrenheitUnit;
    ImageView homeButton;
    ImageView shareButton;
    String shareText;
    float temperature;
    double rawTemperature;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.green));

        shareButton = this.findViewById(R.id.share2);
        homeButton = this.findViewById(R.id.home2);
        shareButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        resultText = findViewById(R.id.textView);
        // Random value between 35 and 40
        rawTemperature = 35 + (Math.random() * 5);
        // Math.random is below 1, so the raw value stays under 40, but rounding can still produce
        // 40.0.
        temperature = (float)rawTemperature;
        //Celsius to one decimal place
        celsius = temperature * 10;
        celsius = Math.round(celsius);
        celsius /= 10;
        //Fahrenheit to one decimal place
        fahrenheit = (float) (32+(celsius * 1.8));
        fahrenheit *= 10;
        fahrenheit = Math.round(fahrenheit);
        fahrenheit /= 10;

        celsiusUnit = getString(R.string.c);
        fahrenheitUnit = getString(R.string.f);
        // Float.toString always prints at least one decimal, for example 37.0, and each unit
        // string follows its number directly.
        resultText.setText(Float.toString(celsius) + celsiusUnit + Float.toString(fahrenheit) + fahrenheitUnit);
    }

    @Override
    public void onClick(View clicked) {
        if (clicked.getId() == R.id.share2) {
            shareText = "My body temperature: " + Float.toString(celsius) + celsiusUnit + Float.toString(fahrenheit) + fahrenheitUnit;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } else if (clicked.getId() == R.id.home2) {
            finish();
        }
    }

}
