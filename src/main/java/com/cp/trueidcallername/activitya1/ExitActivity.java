package com.cp.trueidcallername.activitya1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End of the exit path: closes every screen of the app's task.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
