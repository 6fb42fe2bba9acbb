/*
 * Offers two daily hybrid bundles through the same flow as the other bundle screens. A click
 * stores a price message, and selectHybridPackage packs it with the bundle code into an argument
 * Bundle and shows a BundleDialogFragment for confirmation. An analytics event follows each click,
 * and a screen view is logged on each resume.
 */
package com.ss.zain.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ss.zain.R;
import com.ss.zain.app.AppController;

public class DailyHybridBundleFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are copies of HYBRID_BUNDLE_DAILY_ONE and HYBRID_BUNDLE_DAILY_TWO in Constants;
     * changing one set leaves the other untouched.
     */
    public static final String HYBRID_BUNDLE_DAILY_ONE = "*103*1*1";
    public static final String HYBRID_BUNDLE_DAILY_TWO = "*103*1*2";

    private Button mButtonDailyHybridOne;
    private Button mButtonDailyHybridTwo;

    private String mParam1;
    private String mParam2;
    private String mConfirmationMessage;

    private View v;

    /**
     * These must stay equal to the keys the dialog reads; they match the keys used by the data and
     * voice bundle fragments.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";

    public DailyHybridBundleFragment() {
        //required empty public constructor
    }

    public static DailyHybridBundleFragment newInstance(String param1, String param2) {
        DailyHybridBundleFragment fragment = new DailyHybridBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and the params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.daily_hybrid_fragment, container, false);
        mButtonDailyHybridOne = v.findViewById(R.id.button_hybrid_daily_one_package_subscribe);
        mButtonDailyHybridTwo = v.findViewById(R.id.button_hybrid_daily_two_package_subscribe);

        mButtonDailyHybridOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "5 SSP will be deducted from your account. Confirm to proceed.";
                // For example, the first button sends *103*1*1 with the 5 SSP message, and the
                // second sends *103*1*2 with 15 SSP.
                selectHybridPackage(HYBRID_BUNDLE_DAILY_ONE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Hybrid Bundle 5 SSP", "Daily Hybrid 5SSP", "Daily Hybrid 5SSP Subscription");
            }
        });

        mButtonDailyHybridTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "15 SSP will be deducted from your account. Confirm to proceed.";
                selectHybridPackage(HYBRID_BUNDLE_DAILY_TWO, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Hybrid Bundle 15SSP", "Daily Hybrid 15 SSP", "Daily Hybrid 15 SSP Subscription");
            }
        });
        return v;
    }

    /**
     * The Bundle is built first so it can be attached with setArguments before show. The title
     * passed to newInstance is separate from it, and setArguments installs this Bundle in place of
     * any arguments already set.
     */
    public void selectHybridPackage(String hybridPackage, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(BUNDLE, hybridPackage);
        args.putString(BUNDLE_MSG, confirmationMessage);

        // This relies on the fragment being attached, which is true while its buttons can be
        // clicked.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment hybridBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        hybridBundleDialog.setArguments(args);
        // The tag is shared with the other bundle fragments.
        hybridBundleDialog.show(fm, "voice_dialog_fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().trackScreenView("Daily Hybrid Bundle Screen");
    }
}
