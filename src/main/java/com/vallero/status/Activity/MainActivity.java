/*
 * Shows the app's start screen with no title bar and in fullscreen, and opens CatagoryActivity
 * when the start view is clicked.
 */
package com.vallero.status.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallero.status.R;

/**
 * The home screen: one button that opens the categories.
 */
public class MainActivity extends Activity {
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen requests come before setContentView, because Android throws if
        // a window feature is requested after content is set.
        setContentView(R.layout.activity_main);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MainActivity is not finished here, so it stays below the categories screen.
                startActivity(new Intent(MainActivity.this, CatagoryActivity.class));
            }
        });
    }
}
