/*
 * Activity screen offering family-and-friends actions: one button dials a fixed short code
 * straight away through a tel: URI, two buttons open other activities through MainServiceIntents,
 * and one shares the app's store listing as plain text. The dial code is built once in the
 * constructor and only read by the click listener. The options menu opens the about or contact
 * screens.
 */
package com.ss.zain.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ss.zain.R;
import com.ss.zain.about;
import com.ss.zain.contact;
import com.ss.zain.services.AddFamilyAndFriends;
import com.ss.zain.services.ReplaceFamilyAndFriends;

public class FaFService extends Activity {

	/**
	 * Held pre-encoded so the click listener can append it to "tel:" unchanged; Uri.encode turns
	 * "#" into "%23", which keeps Uri.parse from reading it as a fragment and dropping it from the
	 * dialled number.
	 */
	private String mSHOW_FAMILY_AND_FRIENDS;
	private Button mButtonAddNewFnF, mButtonReplaceOldFnF,
			mButtonShowFnF, mButtonShare;

	public FaFService() {
		mSHOW_FAMILY_AND_FRIENDS = "*555" + Uri.encode("#");
	}

	/**
	 * Starts whichever activity class is passed in, using the application context; each service
	 * button reuses this instead of building its own intent.
	 */
	public void MainServiceIntents(Class mClass) {

		Intent MainServiceIntent = new Intent(getApplicationContext(), mClass);
		startActivity(MainServiceIntent);

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.faf_service_layout);

		mButtonShare = findViewById(R.id.btn_share);
		mButtonShowFnF = findViewById(R.id.btn_display_fnf);
		mButtonAddNewFnF = findViewById(R.id.btn_add_fnf);
		mButtonReplaceOldFnF = findViewById(R.id.btn_replace_fnf);

		mButtonShowFnF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// ACTION_CALL places the call directly without showing the dialer, so this needs
				// the CALL_PHONE permission to start.
				startActivity(new Intent(Intent.ACTION_CALL, Uri
				        .parse("tel:" + mSHOW_FAMILY_AND_FRIENDS)));

			}// End onClick(View view)

		});

		mButtonAddNewFnF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				MainServiceIntents(AddFamilyAndFriends.class);

			}// End onClick(View view)

		});

		mButtonReplaceOldFnF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				MainServiceIntents(ReplaceFamilyAndFriends.class);

			}// End onClick(View view)

		});

		mButtonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				final String url = "https://play.google.com/store/apps/details?id=com.ss.zain";

				Intent mintent = new Intent(Intent.ACTION_SEND);
				mintent.setType("text/plain");
				mintent.putExtra(Intent.EXTRA_TEXT, url);

				startActivity(Intent.createChooser(mintent, "Share with"));

			}// End onClick(View view)

		});// mButtonShare.setOnClickListen

	}// End onCreate(Bundle savedInstanceState)

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Returns true for every item, including ones matching neither id; the two checks are
	 * independent, but an item id can match at most one of them.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.about_theapp) {

			Intent AboutActivity = new Intent().setClass(this, about.class);

			startActivity(AboutActivity);

		}

		if (item.getItemId() == R.id.contact_developer) {

			Intent ContactActivity = new Intent().setClass(this, contact.class);
			startActivity(ContactActivity);

		}

		return true;

	}// End onOptionsItemSelected(MenuItem item)

}//End public class FaFService extends Activity
