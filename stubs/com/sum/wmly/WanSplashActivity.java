package com.sum.wmly;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the channel's splash screen: it shows nothing, and its splash stops at once. */
public abstract class WanSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashStop();
    }

    public abstract void onSplashStop();
}
