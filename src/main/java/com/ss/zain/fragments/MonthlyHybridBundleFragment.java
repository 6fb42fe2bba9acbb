/*
 * Offers two monthly hybrid packages on one screen and hands the chosen one to a confirmation
 * dialog. onCreateView inflates the layout and gives each button a listener. The listener picks a
 * fixed short code and a price message, passes both to selectHybridPackage, and then logs an
 * analytics event through AppController. selectHybridPackage packs the pair into a Bundle and
 * shows a BundleDialogFragment on the activity's support fragment manager, so the dialog carries
 * the request on from there. onResume logs a screen view each time the fragment returns to the
 * foreground.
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

public class MonthlyHybridBundleFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These short codes go to the dialog as the "bundle" argument; the first button sends ONE with
     * the 75 SSP message and the second sends TWO with the 150 SSP message.
     */
    public static final String HYBRID_BUNDLE_MONTHLY_ONE = "*103*3*1";
    public static final String HYBRID_BUNDLE_MONTHLY_TWO = "*103*3*2";

    /**
     * These are the argument keys for the message and the short code in the dialog's Bundle;
     * changing either string changes the keys the dialog receives.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";
    private String mParam1;
    private String mParam2;
    private String mConfirmationMessage;
    private View v;
    private Button mButtonMonthlyHybridOne;
    private Button mButtonMonthlyHybridTwo;

    public MonthlyHybridBundleFragment() {
        // Required empty public constructor
    }


    /**
     * Keeps both strings in the argument Bundle rather than only in fields, so the framework
     * restores them when it recreates the fragment; onCreate reads them back.
     */
    public static MonthlyHybridBundleFragment newInstance(String param1, String param2) {
        MonthlyHybridBundleFragment fragment = new MonthlyHybridBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v =  inflater.inflate(R.layout.monthly_hybrid_fragment, container, false);

        // Both ids must exist in monthly_hybrid_fragment; a missing one leaves the field null and
        // the setOnClickListener call below throws.
        mButtonMonthlyHybridOne = v.findViewById(R.id.button_monthly_hybrid_one_package_subscribe);
        mButtonMonthlyHybridTwo = v.findViewById(R.id.button_monthly_hybrid_two_package_subscribe);

        mButtonMonthlyHybridOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "75 SSP will be deducted from your account. Confirm to proceed.";
                // The event is logged right after the dialog is shown, before the user confirms or
                // cancels, so it counts taps rather than completed subscriptions.
                selectHybridPackage(HYBRID_BUNDLE_MONTHLY_ONE,mConfirmationMessage);

                // Track the subscription event.
                AppController.getInstance().trackEvent("Monthly Hybrid Bundle 75SSP", "Monthly Hybrid 75SSP", "Monthly Hybrid 75SSP Subscription");
            }
        });

        mButtonMonthlyHybridTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "150 SSP will be deducted from your account. Confirm to proceed.";
                selectHybridPackage(HYBRID_BUNDLE_MONTHLY_TWO,mConfirmationMessage);

                // Track the subscription event.
                AppController.getInstance().trackEvent("Monthly Hybrid Bundle 150SSP", "Monthly Hybrid 150SSP", "Monthly Hybrid 150SSP Subscription");
            }
        });

        return v;
    }


    /**
     * Needs the fragment to be attached, since getActivity() supplies the fragment manager; the
     * click listeners that call it only run while the view is on screen.
     */
    public void selectHybridPackage(String hybridPackage, String confirmationMessage){
        Bundle args = new Bundle();
        args.putString(BUNDLE, hybridPackage);
        args.putString(BUNDLE_MSG, confirmationMessage);

        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment hybridBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // setArguments has to come before show, while the dialog is not yet added to a manager.
        hybridBundleDialog.setArguments(args);
        // The tag lets the dialog be found later with findFragmentByTag;
        // MonthlyVoiceBundleFragment uses the same tag.
        hybridBundleDialog.show(fm, "voice_dialog_fragment");
    }

    /**
     * Fires on every resume, for example after coming back from another app, so screen views can
     * outnumber the times the screen was opened.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Send a screen view.
        AppController.getInstance().trackScreenView("Monthly Hybrid Bundle Screen");
    }
}
