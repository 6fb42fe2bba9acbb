/*
 * Shows two weekly hybrid package buttons. A tap picks the matching code and deduction text, hands
 * both to a new BundleDialogFragment through its arguments, and shows it. An analytics event is
 * then recorded for the chosen package.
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

/**
 * Weekly Hybrid
 */
public class WeeklyHybridBundleFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, mConfirmationMessage;
    private String mParam2;
    private View rootView;
    /**
     * Codes sent to the confirmation dialog as the "bundle" argument.
     */
    public static final String HYBRID_BUNDLE_WEEKLY_ONE = "*103*2*1";
    public static final String HYBRID_BUNDLE_WEEKLY_TWO = "*103*2*2";
    /**
     * Keys the dialog's arguments are filled under.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";

    private Button mButtonWeeklyHybridOne, mButtonWeeklyHybridTwo;


    public static WeeklyHybridBundleFragment newInstance(String param1, String param2) {
        // Parameters are kept in the arguments so the framework restores them with the fragment.
        WeeklyHybridBundleFragment fragment = new WeeklyHybridBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor the framework calls when re-creating the fragment.
     */
    public WeeklyHybridBundleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when no arguments were set; mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the view.
        rootView = inflater.inflate(R.layout.weekly_hybrid_fragment, container, false);
        mButtonWeeklyHybridOne = rootView.findViewById(R.id.button_weekly_hybrid_one_package_subscribe);
        mButtonWeeklyHybridTwo = rootView.findViewById(R.id.button_weekly_hybrid_two_package_subscribe);

        mButtonWeeklyHybridOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first button sends "*103*2*1" with the 25 SSP text, and the second
                // sends "*103*2*2" with the 50 SSP text.
                mConfirmationMessage = "25 SSP will be deducted from your account. Confirm to proceed.";
                selectHybridPackage(HYBRID_BUNDLE_WEEKLY_ONE, mConfirmationMessage);
                // Logged right after the dialog is requested, before the user confirms or cancels,
                // so the event counts taps rather than subscriptions.
                AppController.getInstance().trackEvent(
                        "Weekly Hybrid Bundle 25SSP",
                        "Weekly Hybrid 25SSP",
                        "Weekly Hybrid 25SSP Subscription"
                );

            }
        });

        mButtonWeeklyHybridTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "50 SSP will be deducted from your account. Confirm to proceed.";
                selectHybridPackage(HYBRID_BUNDLE_WEEKLY_TWO, mConfirmationMessage);
                AppController.getInstance().trackEvent(
                        "Weekly Hybrid Bundle 50SSP",
                        "Weekly Hybrid 50SSP",
                        "Weekly Hybrid 50SSP Subscription"
                );
            }
        });

        return rootView;
    }

    /**
     * A new dialog instance and argument bundle are made on every tap.
     */
    public void selectHybridPackage(String packageDetails, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(BUNDLE, packageDetails);
        args.putString(BUNDLE_MSG, confirmationMessage);
        // Relies on the fragment being attached; getActivity() returns null otherwise.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment hybridBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // setArguments replaces the whole bundle, so anything newInstance stored is dropped.
        hybridBundleDialog.setArguments(args);
        // Shown under the same tag that the weekly voice and data screens use.
        hybridBundleDialog.show(fm, "voice_dialog_fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent each time the screen resumes.
        AppController.getInstance().trackScreenView("Weekly Hybrid Bundle Screen");
    }
}
