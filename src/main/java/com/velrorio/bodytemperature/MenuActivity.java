/*
 * Start screen: it shows the menu layout, colors the action bar green and opens the Test activity
 * when the start image is tapped.
 */
package com.velrorio.bodytemperature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.test.R;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.green));

        startButton = findViewById(R.id.imageView4);
        startButton.setOnClickListener(this);

    }



    ImageView startButton;
    @Override
    public void onClick(View clicked) {
        // The start image is the only view registered here, and the id check keeps any other view
        // from launching the test.
        if (clicked.getId() == R.id.imageView4) {
            Intent nextActivity = new Intent(this, Test.class);
            startActivity(nextActivity);
        }
    }
}
