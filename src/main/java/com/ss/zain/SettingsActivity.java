package com.ss.zain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Lets the user choose the app's language: English, the default, or Arabic.
 */
public class SettingsActivity extends Activity {

    /** The chosen language, which DashboardActivity applies each time it is created. */
    public static String lang = "en";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);

        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("en");
            }
        });
        findViewById(R.id.btn_arabic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("ar");
            }
        });
    }

    /**
     * Stores the choice and goes back to the Dashboard. CLEAR_TOP finishes the old one and
     * creates it anew, so it shows its labels in the chosen language.
     */
    public void chooseLanguage(String language) {
        lang = language;
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
