/*
 * Subscribes by dialling a USSD code built from a typed card number. The listener on
 * button_recharge_account in the add_faf_fragment layout reads edittext_voucher_pins and shows a
 * Snackbar when it is empty. Otherwise it dials "*805*" plus the text plus an encoded "#". Unlike
 * the other screens here, it logs no analytics events and has no onResume.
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

public class SubscribeVoiceMagicFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View v;
    private Button mButtonRecharge;
    private EditText mEditTextVoucherPins;
    public SubscribeVoiceMagicFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both params in the argument Bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static SubscribeVoiceMagicFragment newInstance(String param1, String param2) {
        SubscribeVoiceMagicFragment fragment = new SubscribeVoiceMagicFragment();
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
        v =  inflater.inflate(R.layout.add_faf_fragment, container, false);

        // This id must exist in add_faf_fragment; otherwise the field is null and setting the
        // listener throws.
        mButtonRecharge = v.findViewById(R.id.button_recharge_account);

        mButtonRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is looked up on each click through v, and the text is used as typed,
                // with no digit filtering.
                mEditTextVoucherPins = v.findViewById(R.id.edittext_voucher_pins);
                String voucher = mEditTextVoucherPins.getText().toString();

                if (voucher.isEmpty()){
                    Snackbar.make(view, "Enter the numbers from your card", Snackbar.LENGTH_SHORT).show();
                }else {
                    // Voucher "4321" gives "tel:*805*4321%23"; the encoded "#" stays part of the
                    // number.
                    String shortCode = "*805*"+voucher + Uri.encode("#");
                    // ACTION_CALL dials at once and needs the CALL_PHONE permission.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                }
            }
        });
        return v;
    }
}
