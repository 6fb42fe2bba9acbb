package com.ss.zain.app;

import android.app.Application;

/**
 * The app's Application class, named in the manifest, through which the screens report what they
 * show and what is tapped. The analytics service behind these hits can't be had here: both track
 * calls hand each hit to AnalyticsTracker, a stand-in (stubs/) that writes it to the log.
 */
public class AppController extends Application {

    private static AppController mInstance;

    private final AnalyticsTracker mTracker = new AnalyticsTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /** The running application; set once the app has been created. */
    public static AppController getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        mTracker.send("screen view: " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        mTracker.send("event: " + category + " / " + action + " / " + label);
    }
}
