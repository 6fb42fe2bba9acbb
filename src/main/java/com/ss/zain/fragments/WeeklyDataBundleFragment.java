/*
 * Shows two weekly data package buttons. Each tap sets a confirmation text, passes the package
 * code and text to a newly created BundleDialogFragment through its arguments, shows that dialog,
 * and logs an analytics event. The dialog decides whether and how the package is subscribed.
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
 * A simple {@link Fragment} subclass.
 * Use the {@link WeeklyDataBundleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WeeklyDataBundleFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, mConfirmationMessage;
    private String mParam2;
    private View rootView;
    /**
     * Package codes passed to the dialog under the "bundle" key.
     */
    public static final String DATA_BUNDLE_WEEKLY_ONE = "*102*2*1";
    public static final String DATA_BUNDLE_WEEKLY_TWO = "*102*2*2";
    /**
     * Argument keys under which the confirmation text and package code reach the dialog.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";

    private Button mButtonWeeklyDataOne, mButtonWeeklyDataTwo;


    public static WeeklyDataBundleFragment newInstance(String param1, String param2) {
        // The parameters go into the argument bundle so they survive when the framework recreates
        // the fragment.
        WeeklyDataBundleFragment fragment = new WeeklyDataBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needed by the framework to re-create the fragment on restore.
     */
    public WeeklyDataBundleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments mean the fragment was built without newInstance; both params then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Not attached here; the fragment manager adds the view to the container.
        rootView = inflater.inflate(R.layout.weekly_data_bundle_fragment, container, false);
        mButtonWeeklyDataOne = rootView.findViewById(R.id.button_weekly_data_one_package_subscribe);
        mButtonWeeklyDataTwo = rootView.findViewById(R.id.button_weekly_data_two_package_subscribe);

        mButtonWeeklyDataOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is overwritten on each tap and passed straight on, so it only ever
                // holds the text of the last button pressed.
                mConfirmationMessage = "15 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_WEEKLY_ONE, mConfirmationMessage);
                AppController.getInstance().trackEvent(
                        "Weekly data Bundle 15SSP",
                        "Weekly Data 15SSP",
                        "Weekly Data 15SSP Subscription"
                );

            }
        });

        mButtonWeeklyDataTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "50 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_WEEKLY_TWO, mConfirmationMessage);
                AppController.getInstance().trackEvent(
                        "Weekly data Bundle 50SSP",
                        "Weekly Data 50SSP",
                        "Weekly Data 50SSP Subscription"
                );

            }
        });

        return rootView;
    }


    /**
     * Builds a fresh bundle per call, so the two packages never share arguments.
     */
    public void selectDataPackage(String packageDetails, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(BUNDLE, packageDetails);
        args.putString(BUNDLE_MSG, confirmationMessage);
        // getActivity() is non-null only while the fragment is attached, which holds while its
        // buttons receive clicks.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment dataBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // Replaces any arguments newInstance set on the dialog, so it receives just the code and
        // the message.
        dataBundleDialog.setArguments(args);
        // The same tag is used by the other weekly bundle screens.
        dataBundleDialog.show(fm, "voice_dialog_fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted again on every resume, not just on first display.
        AppController.getInstance().trackScreenView("Weekly Data Bundle Screen");
    }
}
