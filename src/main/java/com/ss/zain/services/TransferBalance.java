/*
 * Collects a phone number typed twice, an amount and a PIN, and when they pass its checks it dials
 * a service code built from them through an ACTION_CALL intent. Each contact button sets
 * mPickPhone to 1 or 2 and then opens a phone picker. onActivityResult reads the chosen number,
 * and showSelectedNumber writes it into the field that the flag names. mPickPhone is the only
 * state shared between the click and the later result, and it survives recreation through the
 * saved bundle. A share button sends fixed text through the system chooser.
 */
package com.ss.zain.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ss.zain.CustomDialog;
import com.ss.zain.R;

public class TransferBalance extends Activity {

	private Button mButtonTransferBalance;
	private Button mButtonShare;
	private EditText mEditTextAmount;
	private EditText mEditTextContact;
	private EditText mEditTextPinCode;
	private EditText mEditTextPhoneNumber;
	private ImageButton mButtonPhoneContacts;
	private EditText mEditTextPhoneNumberVerify;
	private ImageButton mButtonPhoneContactsVerify;
	private String mPhoneNumberVerify;
	private String mPinCode;
	private String mPhoneNumber;
	private String mAmount;
	private String mCREDIT_TRANSFER_CODE;

	protected static final int PICK_CONTACT = 0;

	/**
	 * Asks any app that serves single phone rows for one pick; the answer arrives in
	 * onActivityResult, which ignores the request code, so callers must set mPickPhone first to
	 * choose the receiving field.
	 */
	public void GetPhoneNumber() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType(Phone.CONTENT_ITEM_TYPE);
		startActivityForResult(intent, 1);
	}

	/**
	 * 0 means no target field, 1 the phone number field and 2 the verify field.
	 */
	public int mPickPhone = 0;

	private int mWarningTitle = R.string.warning_title;
	private int mWarningMessagePhone = R.string.warning_message_phone;
	private int mWarningMessageAmount = R.string.warning_message_amount;
	private int mWarningCancel = R.string.cancel_dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the target field after recreation, for example when the screen rotates while
		// the picker is open.
		if (savedInstanceState != null) {
			mPickPhone = savedInstanceState.getInt("mPickPhone");
		}

		setContentView(R.layout.transfer_balance);

		mButtonTransferBalance = findViewById(R.id.btn_transfer_balance_actual);
		mButtonShare = findViewById(R.id.btn_share);
		mButtonPhoneContacts = findViewById(R.id.btn_phone_contacts);
		mButtonPhoneContactsVerify = findViewById(R.id.btn_phone_contacts_verify);

		mButtonPhoneContacts.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				mPickPhone = 1;
				GetPhoneNumber();
			}
		});
		mButtonPhoneContactsVerify.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v) {
				mPickPhone = 2;
				GetPhoneNumber();
			}
		});

		mButtonTransferBalance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				mEditTextPhoneNumber = findViewById(R.id.transferBalancePhoneNumber);
				mPhoneNumber = mEditTextPhoneNumber.getText().toString();
				// Strips every non-digit, so "+964 (78) 1-2" becomes "9647812"; this lets a
				// formatted picked number compare equal to typed digits.
				mPhoneNumber = mPhoneNumber.replaceAll("[^0-9]","");

				mEditTextPhoneNumberVerify = findViewById(R.id.transferBalancePhoneNumber_verify);
				mPhoneNumberVerify = mEditTextPhoneNumberVerify.getText().toString();
				mPhoneNumberVerify = mPhoneNumberVerify.replaceAll("[^0-9]","");

				mEditTextAmount = findViewById(R.id.transferBalanceAmountNumber);
				mAmount = mEditTextAmount.getText().toString();

				mEditTextPinCode = findViewById(R.id.transferBalancePinCode);
				mPinCode = mEditTextPinCode.getText().toString();

				CustomDialog.Builder alertDialog = new CustomDialog.Builder(TransferBalance.this);

				// Both numbers must match after stripping and be non-empty; otherwise the phone
				// warning shows, even if the amount or PIN is also missing.
				if (mPhoneNumber.equals(mPhoneNumberVerify)
						&& !mPhoneNumber.isEmpty()) {
					if (mAmount.isEmpty() || mPinCode.isEmpty()) {
						alertDialog.setTitle(mWarningTitle);
						alertDialog.setMessage(mWarningMessageAmount);
						// The listener is empty, so the button only closes the dialog.
						alertDialog.setNegativeButton(mWarningCancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						// Showing Alert Message
						alertDialog.show();
					} else {
						// PIN and amount go in exactly as typed, without stripping; PIN 1234,
						// amount 5 and number 0790 give "*200*1234*5*0790*0790%23". The "#" is
						// percent-encoded so Uri.parse keeps it in the number instead of reading a
						// fragment.
						mCREDIT_TRANSFER_CODE = "*200*" + mPinCode + "*"	+ mAmount + "*" + mPhoneNumber + "*" + mPhoneNumberVerify + Uri.encode("#");
						// ACTION_CALL dials at once without the dialer's confirmation, and
						// startActivity throws a SecurityException if the call permission is not
						// granted.
						startActivity(new Intent( Intent.ACTION_CALL, Uri.parse("tel:" + mCREDIT_TRANSFER_CODE)));
					}
				} else {
					alertDialog.setTitle(mWarningTitle);
					alertDialog.setMessage(mWarningMessagePhone);
					alertDialog.setNegativeButton(mWarningCancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					// Showing Alert Message
					alertDialog.show();
				}
			}
		});

		mButtonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=com.ss.zain");
				sendIntent.setType("text/plain");
				// The chooser makes the user pick the target app each time.
				startActivity(Intent.createChooser(sendIntent, "Share with"));
			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pick target so a result that arrives after recreation still reaches the right
		// field.
		outState.putInt("mPickPhone", mPickPhone);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		// A canceled pick normally returns no data, so nothing changes; resultCode itself is never
		// checked.
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				Cursor c = null;
				try {
					// Only the first row's NUMBER and TYPE are read; TYPE is passed on, but
					// showSelectedNumber does not use it.
					c = getContentResolver().query(
							uri,
							new String[] { Phone.NUMBER, Phone.TYPE }, null, null, null);
					if (c != null && c.moveToFirst()) {
						String number = c.getString(0);
						int type = c.getInt(1);
						showSelectedNumber(type, number);
					}
				} finally {
					// The finally block closes the cursor even when the query or a read throws.
					if (c != null) {
						c.close();
					}
				}
			}
		}
	}

	public void showSelectedNumber(int type, String number) {

		// Any other value, such as the initial 0, drops the picked number. It is saved with the
		// activity's state, so a picker result that arrives after a rotation still finds it.
		if (mPickPhone == 1) {
			mEditTextContact = findViewById(R.id.transferBalancePhoneNumber);
			mEditTextContact.setText(number);
		} else if (mPickPhone == 2) {
			mEditTextContact = findViewById(R.id.transferBalancePhoneNumber_verify);
			mEditTextContact.setText(number);
		}
	}

}
