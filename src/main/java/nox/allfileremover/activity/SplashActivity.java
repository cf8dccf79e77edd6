/*
 * Shows the splash layout, then, after a two-second delay on the main thread, opens HomeActivity
 * and finishes itself so that Back does not return to the splash.
 */
package nox.allfileremover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import nox.clean.R;

public class SplashActivity extends AppCompatActivity {

    Handler handler = new Handler();
    Runnable launchRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Replaces the handler created by the field initializer, and the runnable is posted only
        // to this new one.
        handler = new Handler();
        launchRunnable = new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        };
        handler.postDelayed(launchRunnable, 2000);
    }

    private void openHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
