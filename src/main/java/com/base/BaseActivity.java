package com.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens: the support library's AppCompatActivity, whose theme gives each
 * screen its action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
