package me.branevex.app.android.prod.ui.features;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public abstract class BaseAppActivity extends AppCompatActivity {
}
