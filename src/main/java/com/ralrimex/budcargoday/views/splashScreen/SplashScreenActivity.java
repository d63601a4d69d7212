/*
 * Launch screen that sets up shared state and loads the app's data before the main screen opens.
 * SharedPref is initialised first, then DataManager.getDatas starts with a callback. On success it
 * starts MainActivity and finishes this activity. On failure it shows the exception's message in a
 * toast and leaves this screen open.
 */
package com.ralrimex.budcargoday.views.splashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrimex.budcargoday.R;
import com.ralrimex.budcargoday.managers.Completion;
import com.ralrimex.budcargoday.managers.DataManager;
import com.ralrimex.budcargoday.managers.SharedPref;
import com.ralrimex.budcargoday.views.mainActivity.MainActivity;

/**
 * The launcher screen: loads the event, then hands over to MainActivity, which reads it.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        SharedPref.init(getApplicationContext());
        DataManager.getShared().getDatas(new Completion() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(SplashScreenActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
