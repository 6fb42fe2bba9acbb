package com.ss.zain;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen in SettingsActivity to the app's resources.
 */
public class MyApplication {

    /**
     * Sets lang ("en", "ar") as the locale of context's resources. Screens inflated afterwards
     * take their strings in that language.
     */
    public static void updateLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
