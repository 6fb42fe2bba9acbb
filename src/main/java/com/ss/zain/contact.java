package com.ss.zain;

import android.app.Activity;
import android.os.Bundle;

/** Says how to reach the app's developer. */
public class contact extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_layout);
    }
}
