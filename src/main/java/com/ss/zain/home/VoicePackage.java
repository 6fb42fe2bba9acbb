/*
 * Activity screen for voice packages: daily, weekly and monthly buttons each pass a message
 * resource and a short code to VoiceBundle, which asks for confirmation before dialling, and a
 * share button sends the app's store listing as plain text. Codes are built once in the
 * constructor, from Constants plus an encoded #, and only read by the listeners. The options menu
 * opens the about or contact screens.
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
import com.ss.zain.extras.Constants;

public class VoicePackage extends Activity {

	/**
	 * String resource ids used as the dialog title, message and button labels; set once in the
	 * constructor.
	 */
	private int mDailyMessage;
	private int mWeeklyMessage;
	private int mMonthlyMessage;
	private int mConfirmTitle;
	private int mYesButton, mNoButton;
	private String mDailyVoiceShortCode, mWeeklyVoiceShortCode,
			mMonthlyVoiceShortCode, mCheckVoiceUsageShortCode;
	private Button mButtonDailyVoicePackage, mButtonWeeklyVoicePackage,
			mButtonMonthlyVoicePackage, mButtonShare;

	public VoicePackage() {

		mDailyMessage = R.string.daily_voice_message;
		mWeeklyMessage = R.string.weekly_voice_message;
		mMonthlyMessage = R.string.monthly_voice_message;
		mConfirmTitle = R.string.confirm_dialog_title;
		mYesButton = R.string.btn_yes;
		mNoButton = R.string.btn_no;
		// Constants supplies the code; Uri.encode("#") adds "%23" so the # survives Uri.parse in
		// the tel: URI rather than becoming a fragment.
		mDailyVoiceShortCode = Constants.DAILY_VOICE_PACKAGE + Uri.encode("#");
		mWeeklyVoiceShortCode = Constants.WEEKLY_VOICE_PACKAGE + Uri.encode("#");
		mMonthlyVoiceShortCode = Constants.MONTHLY_VOICE_PACKAGE + Uri.encode("#");
		mCheckVoiceUsageShortCode = "*101" + Uri.encode("#");

	}// End public VoicePackage()

	/**
	 * Builds and shows a new confirmation dialog on each call, so nothing carries over between
	 * buttons. Yes dials tel: plus shortCode through ACTION_CALL; no cancels the dialog and
	 * nothing is dialled. Example: the monthly button passes mMonthlyMessage and
	 * mMonthlyVoiceShortCode.
	 */
	public void VoiceBundle(int mMessage, final String shortCode) {

		CustomDialog.Builder alertDialog = new CustomDialog.Builder(
				VoicePackage.this);

		alertDialog.setTitle(mConfirmTitle);

		alertDialog.setMessage(mMessage);

		alertDialog.setPositiveButton(mYesButton,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Placing the call directly needs the CALL_PHONE permission.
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

	}// End public void VoiceBundle(int mMessage, String shortCode)

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the lookups return null and the
		// setOnClickListener calls below fail.
		setContentView(R.layout.voice_package_layout);

		mButtonDailyVoicePackage = findViewById(R.id.btn_daily_voice_subscription);
		mButtonWeeklyVoicePackage = findViewById(R.id.btn_weekly_voice_subscription);
		mButtonMonthlyVoicePackage = findViewById(R.id.btn_monthly_voice_subscription);
		mButtonShare = findViewById(R.id.btn_share);

		mButtonDailyVoicePackage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				VoiceBundle(mDailyMessage, mDailyVoiceShortCode);

			}// End onClick(View view)

		});

		mButtonWeeklyVoicePackage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						VoiceBundle(mWeeklyMessage, mWeeklyVoiceShortCode);

					}// End onClick(View view)

				});

		mButtonMonthlyVoicePackage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						VoiceBundle(mMonthlyMessage, mMonthlyVoiceShortCode);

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
	 * Returns true for every item, so the event counts as handled even when neither id matches.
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

}//End public class VoicePackage extends Activity
