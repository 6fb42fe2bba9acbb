package com.ss.zain.app;

import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: instead of sending a hit, it
 * writes it to the log under the tag "Analytics".
 */
public class AnalyticsTracker {

    public static final String TAG = "Analytics";

    public void send(String hit) {
        Log.i(TAG, hit);
    }
}
