package com.ss.zain.services;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;

import com.ss.zain.extras.Constants;
import com.ss.zain.fragments.ShowFamilyAndFriendsFragment;

/**
 * The family-and-friends screen: hosts ShowFamilyAndFriendsFragment. The fragment starts the
 * contact picker; the picked number comes back here and goes to the field that
 * Constants.REQUEST_CONTACT names.
 */
public class AddFamilyAndFriends extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ShowFamilyAndFriendsFragment()).commit();
		}
	}

	/**
	 * Both contact buttons use the same request code, so Constants.REQUEST_CONTACT, set by the
	 * button before the picker opens, tells add (101) from replace (102).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri uri = data == null ? null : data.getData();
		if (resultCode != RESULT_OK || uri == null) {
			return;
		}
		Cursor c = getContentResolver().query(uri, new String[] { Phone.NUMBER }, null, null, null);
		try {
			if (c == null || !c.moveToFirst()) {
				return;
			}
			if (Constants.REQUEST_CONTACT == 101) {
				ShowFamilyAndFriendsFragment.showPhoneNumberAddFaf(c.getString(0));
			} else if (Constants.REQUEST_CONTACT == 102) {
				ShowFamilyAndFriendsFragment.showPhoneNumberReplaceFaf(c.getString(0));
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
}
