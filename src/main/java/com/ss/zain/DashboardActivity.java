/*
 * Shows a dashboard of buttons that each open another screen, plus a share button and an options
 * menu with two informational screens. onCreate applies the language stored in
 * SettingsActivity.lang, inflates the layout, looks up the buttons and wires their click
 * listeners. Most buttons go through DashBoardIntent, which starts the activity class it is given.
 * The share button and the menu items build their own intents instead.
 */
package com.ss.zain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ss.zain.home.FaFService;
import com.ss.zain.home.GPRSPackage;
import com.ss.zain.home.Recharge;
import com.ss.zain.home.VoicePackage;
import com.ss.zain.services.TransferBalance;

public class DashboardActivity extends Activity {
    /**
     * Builds an explicit intent from the application context for the given activity class and
     * starts it. The recharge, voice, transfer, data, FaF and language buttons all route through
     * here with a different class.
     */
    public void DashBoardIntent(Class<?> className)
    {

        Intent i = new Intent(getApplicationContext(), className);
        startActivity(i);
    }

    private Button mButtonRecharge;
    private Button mButtonVoiceBundle;
    private Button mButtonTransfer;
    private Button mButtonDataBundle;
    private Button mButtonFaFService;
    private Button mButtonLanguage;
    private Button mButtonShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the language update happens before the
        // layout is inflated. It reads the static SettingsActivity.lang, so it uses whatever value
        // that field holds in this process.
        String lang=SettingsActivity.lang;
        MyApplication.updateLanguage(getApplicationContext(),lang);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_layout);

        // Each id must exist in dashboard_layout. A missing id makes findViewById return null, and
        // the matching setOnClickListener below would then throw.
        mButtonRecharge=findViewById(R.id.btn_recharge);
        mButtonVoiceBundle=findViewById(R.id.btn_voicebundle);
        mButtonTransfer=findViewById(R.id.btn_transfer);
        mButtonDataBundle=findViewById(R.id.btn_databundle);
        mButtonFaFService=findViewById(R.id.btn_faf_service);
        mButtonLanguage=findViewById(R.id.btn_language);
        mButtonShare=findViewById(R.id.btn_share);

        mButtonRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardIntent(Recharge.class);

            }
        });
        mButtonVoiceBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardIntent(VoicePackage.class);
            }
        });
        mButtonTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DashBoardIntent(TransferBalance.class);
            }
        });
        mButtonDataBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DashBoardIntent(GPRSPackage.class);
            }
        });
        mButtonFaFService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardIntent(FaFService.class);
            }
        });
        mButtonLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardIntent(SettingsActivity.class);
            }
        });
        mButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the app's store listing address as plain text. createChooser asks the user
                // to pick a target app on every click.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.ss.zain");
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The two checks are independent ifs. An item matching neither still returns true, so
        // every selection is reported as handled.
        if (item.getItemId()== R.id.about_theapp){

            Intent intent = new Intent().setClass(this,about.class);
            startActivity(intent);
        }

        if (item.getItemId()== R.id.contact_developer){

            Intent intent = new Intent().setClass(this,contact.class);
            startActivity(intent);

        }
        return true;
    }
}
