package com.ss.zain.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ss.zain.fragments.RechargeBalanceFragment;

/**
 * The recharge screen: hosts RechargeBalanceFragment.
 */
public class Recharge extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new RechargeBalanceFragment()).commit();
		}
	}
}
