/*
 * Activity screen for data packages: three buttons each ask for confirmation through DataBundle
 * before dialling their own short code, one button dials a usage-check code with no prompt, and
 * one shares the app's store listing as plain text. Message and label resource ids and the encoded
 * codes are fixed in the constructor and only read afterwards, so the listeners set up in onCreate
 * always see the same values. The options menu opens the about or contact screens.
 */
package com.ss.zain.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.ss.zain.CustomDialog;
import com.ss.zain.R;
import com.ss.zain.about;
import com.ss.zain.contact;

public class GPRSPackage extends Activity {

	/**
	 * String resource ids, not text; DataBundle passes them straight to the dialog builder.
	 */
	private int mDailyMessage;
	private int mWeeklyMessage;
	private int mMonthlyMessage;
	private int mConfirmTitle;
	private int mYesButton, mNoButton;
	private String mDailyDataShortCode, mWeeklyDataShortCode,
			mMonthlyDataShortCode, mCheckDataUsageShortCode;
	private Button mButtonDailyDataPackage, mButtonWeeklyDataPackage,
			mButtonMonthlyDataPackage, mButtonCheckDataUsage, mButtonShare;

	public GPRSPackage() {

		mDailyMessage = R.string.daily_gprs_message;
		mWeeklyMessage = R.string.weekly_gprs_message;
		mMonthlyMessage = R.string.monthly_gprs_message;
		mConfirmTitle = R.string.confirm_dialog_title;
		mYesButton = R.string.btn_yes;
		mNoButton = R.string.btn_no;
		// Each code ends in Uri.encode("#"), that is "%23", so Uri.parse keeps the trailing # as
		// part of the tel: number instead of treating it as a fragment.
		mDailyDataShortCode = "*100*3*1" + Uri.encode("#");
		mWeeklyDataShortCode = "*100*3*2" + Uri.encode("#");
		mMonthlyDataShortCode = "*100*3*3" + Uri.encode("#");
		mCheckDataUsageShortCode = "*101*3" + Uri.encode("#");

	}// End public GPRSPackage()

	/**
	 * Shows a confirmation dialog with the given message resource; only the yes button dials
	 * shortCode, while no cancels the dialog and nothing is dialled. shortCode is final because
	 * the anonymous listener captures it. Example: the weekly button passes mWeeklyMessage and
	 * mWeeklyDataShortCode, so confirming dials tel: followed by that code.
	 */
	public void DataBundle(int mMessage, final String shortCode) {

		CustomDialog.Builder alertDialog = new CustomDialog.Builder(
				GPRSPackage.this);

		alertDialog.setTitle(mConfirmTitle);

		alertDialog.setMessage(mMessage);

		alertDialog.setPositiveButton(mYesButton,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// ACTION_CALL places the call directly, which needs the CALL_PHONE
						// permission.
						startActivity(new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + shortCode)));

					}// End public void onClick(DialogInterface dialog, int
						// which)
				});// End alertDialog.setPositiveButton

		alertDialog.setNegativeButton(mNoButton,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

					}// End public void onClick(DialogInterface dialog, int
						// which)
				});// alertDialog.setNegativeButton

		alertDialog.show();

	}// End public void DataBundle(int mMessage, final String shortCode)

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.gprs_package_layout);

		mButtonDailyDataPackage = findViewById(R.id.btn_daily_gprs_subscription);
		mButtonWeeklyDataPackage = findViewById(R.id.btn_weekly_gprs_subscription);
		mButtonMonthlyDataPackage = findViewById(R.id.btn_monthly_gprs_subscription);
		mButtonCheckDataUsage = findViewById(R.id.btn_check_data_usage);
		mButtonShare = findViewById(R.id.btn_share);

		mButtonDailyDataPackage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				DataBundle(mDailyMessage, mDailyDataShortCode);

			}// End onClick(View view)

		});

		mButtonWeeklyDataPackage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						DataBundle(mWeeklyMessage, mWeeklyDataShortCode);

					}// End onClick(View view)

				});

		mButtonMonthlyDataPackage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						DataBundle(mMonthlyMessage, mMonthlyDataShortCode);

					}// End onClick(View view)

				});

		mButtonCheckDataUsage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Unlike the package buttons, this dials immediately with no confirmation dialog.
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + mCheckDataUsageShortCode)));

			}// End onClick(View view)

		});

		// createChooser lets the user pick the receiving app each time rather than going to a
		// default.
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
	 * Always returns true, even for items matching neither id.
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

}//End public class GPRSPackage extends Activity
