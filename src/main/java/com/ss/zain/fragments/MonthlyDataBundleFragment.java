/*
 * Offers five monthly data bundles, each button pairing a code from *102*3*1 to *102*3*5 with a
 * price message of 100, 150, 240, 350 or 450 SSP. A click sets mConfirmationMessage, calls
 * selectDataPackage to show a BundleDialogFragment holding the code and message in its arguments,
 * and then logs an analytics event. onCreateView finds and wires the buttons, and onResume logs a
 * screen view.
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

public class MonthlyDataBundleFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Button mButtonMonthlyDataOne;
    private Button mButtonMonthlyDataTwo;
    private Button mButtonMonthlyDataThree;
    private Button mButtonMonthlyDataFour;
    private Button mButtonMonthlyDataFive;
    /**
     * These are copies of the monthly data codes in Constants; the two sets are not linked, so
     * both need editing to change a code.
     */
    public static final String DATA_BUNDLE_MONTHLY_ONE = "*102*3*1";
    public static final String DATA_BUNDLE_MONTHLY_TWO = "*102*3*2";
    public static final String DATA_BUNDLE_MONTHLY_THREE = "*102*3*3";
    public static final String DATA_BUNDLE_MONTHLY_FOUR = "*102*3*4";
    public static final String DATA_BUNDLE_MONTHLY_FIVE = "*102*3*5";
    private String mParam1;
    private String mParam2;
    /**
     * All five handlers share this field and each click overwrites it, so it only holds the
     * message of the button last pressed.
     */
    private String mConfirmationMessage;
    private View v;
    /**
     * These are the argument keys the confirmation dialog reads; the values are the same in every
     * bundle fragment shown.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";

    public MonthlyDataBundleFragment() {
        //required empty public constructor
    }

    /**
     * The params are stored in the argument Bundle, which the platform keeps across recreation,
     * and onCreate copies them into fields.
     */
    public static MonthlyDataBundleFragment newInstance(String param1, String param2) {
        MonthlyDataBundleFragment fragment = new MonthlyDataBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created with the empty constructor directly, and
        // the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        v = inflater.inflate(R.layout.monthly_data_bundle_fragment, container, false);
        mButtonMonthlyDataOne = v.findViewById(R.id.button_monthly_data_one_package_subscribe);
        mButtonMonthlyDataTwo = v.findViewById(R.id.button_monthly_data_two_package_subscribe);
        mButtonMonthlyDataThree = v.findViewById(R.id.button_monthly_data_three_package_subscribe);
        mButtonMonthlyDataFour = v.findViewById(R.id.button_monthly_data_four_package_subscribe);
        mButtonMonthlyDataFive = v.findViewById(R.id.button_monthly_data_five_package_subscribe);

        mButtonMonthlyDataOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, button one maps to *102*3*1 at 100 SSP, and each following button
                // moves one tier up, ending with button five at *102*3*5 and 450 SSP.
                mConfirmationMessage = "100 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_MONTHLY_ONE, mConfirmationMessage);
                // The event is logged as soon as the dialog is shown, so it records the button
                // press rather than a confirmed subscription.
                AppController.getInstance().trackEvent("Monthly Data Bundle 100SSP", "Monthly Data 100SSP", "Monthly Data 100SSP Subscription");
            }
        });

        mButtonMonthlyDataTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "150 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_MONTHLY_TWO, mConfirmationMessage);
                AppController.getInstance().trackEvent("Monthly Data Bundle 150SSP", "Monthly Data 150SSP", "Monthly Data 150SSP Subscription");
            }
        });

        mButtonMonthlyDataThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "240 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_MONTHLY_THREE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Monthly Data Bundle 240SSP", "Monthly Data 240SSP", "Monthly Data 240SSP Subscription");
            }
        });

        mButtonMonthlyDataFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "350 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_MONTHLY_FOUR, mConfirmationMessage);
                AppController.getInstance().trackEvent("Monthly Data Bundle 350SSP", "Monthly Data 350SSP", "Monthly Data 350SSP Subscription");
            }
        });

        mButtonMonthlyDataFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "450 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_MONTHLY_FIVE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Monthly Data Bundle 450SSP", "Monthly Data 450SSP", "Monthly Data 450SSP Subscription");
            }
        });

        return v;
    }

    public void selectDataPackage(String dataPackage, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(BUNDLE, dataPackage);
        args.putString(BUNDLE_MSG, confirmationMessage);

        // getActivity is non-null only while the fragment is attached, which holds when this is
        // called from a click on its view.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment dataBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // Arguments must be attached before show; setArguments swaps in this whole Bundle rather
        // than merging it with any set by newInstance.
        dataBundleDialog.setArguments(args);
        // This is the same tag the other bundle fragments use, for lookup through
        // findFragmentByTag.
        dataBundleDialog.show(fm, "voice_dialog_fragment");
    }
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().trackScreenView("Monthly Data Bundle Screen");
    }
}
