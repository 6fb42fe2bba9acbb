/*
 * Recharges the account from a scratch-card number by dialling a USSD code. The button listener
 * reads the voucher field and shows a Snackbar if it is empty. Otherwise it builds "*888*" plus
 * the text plus an encoded "#" and starts an ACTION_CALL intent for it. The event is logged in
 * both cases, and onResume logs a screen view.
 */
package com.ss.zain.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ss.zain.R;
import com.ss.zain.app.AppController;

public class RechargeBalanceFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View v;
    private Button mButtonRecharge;
    private EditText mEditTextVoucherPins;
    public RechargeBalanceFragment() {
        // Required empty public constructor
    }


    public static RechargeBalanceFragment newInstance(String param1, String param2) {
        RechargeBalanceFragment fragment = new RechargeBalanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v =  inflater.inflate(R.layout.refill_balance_fragment, container, false);

        mButtonRecharge = v.findViewById(R.id.button_recharge_account);

        mButtonRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is looked up on each click from the view kept in v, which exists only
                // after onCreateView.
                mEditTextVoucherPins = v.findViewById(R.id.edittext_voucher_pins);
                // The text is used as typed; unlike on the call-me and family screens, non-digits
                // are not stripped.
                String voucher = mEditTextVoucherPins.getText().toString();

                if (voucher.isEmpty()){
                    Snackbar.make(view, "Enter the numbers from your card", Snackbar.LENGTH_SHORT).show();
                }else {
                    // "#" is encoded to "%23" because a bare "#" would start the URI fragment and
                    // be cut from the number; voucher 1234 gives "tel:*888*1234%23".
                    String rechargeCode = "*888*"+voucher + Uri.encode("#");
                    // ACTION_CALL dials with no confirm step and needs the CALL_PHONE permission;
                    // without it startActivity throws SecurityException.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + rechargeCode)));
                }

                // Track the recharge event.
                AppController.getInstance().trackEvent("Recharge Balance", "Recharge Balance", "Recharge Balance Event");
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        // Fires on every resume, not only the first display.
        super.onResume();

        // Send a screen view.
        AppController.getInstance().trackScreenView("Balance Recharge Screen");
    }
}
