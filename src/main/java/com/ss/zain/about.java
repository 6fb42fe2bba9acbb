/*
 * Shows the about layout as a plain activity, with no state or logic of its own.
 */
package com.ss.zain;

import android.app.Activity;
import android.os.Bundle;

/** Says what the app is. */
public class about extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
    }
}
