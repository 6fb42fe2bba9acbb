/*
 * Shows four buttons; each places a phone call to a fixed short code through the system dialer and
 * then logs an analytics event through AppController. onCreateView inflates the layout, looks up
 * the buttons and wires their click handlers. onResume logs a screen view each time the fragment
 * comes to the foreground. Factory arguments are stored in the argument Bundle and read back in
 * onCreate.
 */
package com.ss.zain.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ss.zain.R;
import com.ss.zain.app.AppController;

public class CheckBalanceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button mButtonCheckBalance;
    private Button mButtonShowMyNumber;
    private Button mButtonCheckDataUsage;
    private Button mButtonCheckHybridUsage;

    private String mParam1;
    private String mParam2;

    private View v;

    public CheckBalanceFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments go into a Bundle rather than constructor fields, so the platform can rebuild
     * the fragment through the empty constructor and still hand param1 and param2 back in
     * onCreate.
     */
    public static CheckBalanceFragment newInstance(String param1, String param2) {
        CheckBalanceFragment fragment = new CheckBalanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance, and the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.check_balance_fragment, container, false);
        mButtonCheckBalance = v.findViewById(R.id.button_check_balance);
        mButtonShowMyNumber = v.findViewById(R.id.button_show_my_number);
        mButtonCheckDataUsage = v.findViewById(R.id.button_check_data_usage);
        mButtonCheckHybridUsage = v.findViewById(R.id.button_check_hybrid_usage);

        mButtonCheckBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The # must be percent-encoded: Uri.encode turns it into %23, giving tel:*888%23.
                // Left raw, # would start the URI fragment and the dialer would receive only *888.
                String shortCode = "*888" + Uri.encode("#");
                // ACTION_CALL dials at once with no confirmation step and needs the CALL_PHONE
                // permission granted; without it, startActivity throws a SecurityException.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                AppController.getInstance().trackEvent("Check Balance Screen", "Check Balance", "Check Balance Event");
            }
        });

        mButtonShowMyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shortCode = "*800" + Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                AppController.getInstance().trackEvent("Check Balance Screen", "Show My Number", "Show My Number Event");
            }
        });

        mButtonCheckDataUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shortCode = "*101*3" + Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                AppController.getInstance().trackEvent("Check Balance Screen", "Check Data Usage", "Check Data Usage Event");
            }
        });

        mButtonCheckHybridUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shortCode = "*101*4" + Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                AppController.getInstance().trackEvent("Check Balance Screen", "Check Hybrid Usage", "Check Hybrid Event");
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the dialer after a button press, so one
        // visit can log several screen views.
        AppController.getInstance().trackScreenView("Check Balance Screen");
    }
}
