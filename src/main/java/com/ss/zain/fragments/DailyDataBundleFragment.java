/*
 * Offers three daily data bundles. Each button sets a price message and passes it with that
 * bundle's code to selectDataPackage, which opens a BundleDialogFragment asking the user to
 * confirm. The code and message travel in the dialog's argument Bundle under the keys in BUNDLE
 * and BUNDLE_MSG, so those keys must match what the dialog reads. An analytics event is logged
 * after the dialog is shown, and a screen view on each resume.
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

public class DailyDataBundleFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These hold the same values as the matching constants in Constants but are separate copies,
     * and neither copy includes a trailing #.
     */
    public static final String DATA_BUNDLE_DAILY_ONE = "*102*1*1";
    public static final String DATA_BUNDLE_DAILY_TWO = "*102*1*2";
    public static final String DATA_BUNDLE_DAILY_THREE = "*102*1*3";

    private Button mButtonDailyDataOne;
    private Button mButtonDailyDataTwo;
    private Button mButtonDailyDataThree;

    private String mParam1;
    private String mParam2;
    /**
     * Each click overwrites this just before passing it on, so it only ever holds the text for the
     * last button pressed.
     */
    private String mConfirmationMessage;

    private View v;

    /**
     * These are the keys for the dialog's arguments; the other bundle fragments use the same two
     * values, so one dialog class serves them all.
     */
    private String BUNDLE_MSG = "bundle_msg";
    private String BUNDLE = "bundle";

    public DailyDataBundleFragment() {
        //required empty public constructor
    }

    public static DailyDataBundleFragment newInstance(String param1, String param2) {
        DailyDataBundleFragment fragment = new DailyDataBundleFragment();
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
        v = inflater.inflate(R.layout.daily_data_bundle_fragment, container, false);
        mButtonDailyDataOne = v.findViewById(R.id.button_daily_data_one_package_subscribe);
        mButtonDailyDataTwo = v.findViewById(R.id.button_daily_data_two_package_subscribe);
        mButtonDailyDataThree = v.findViewById(R.id.button_daily_data_three_package_subscribe);

        mButtonDailyDataOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "2 SSP will be deducted from your account. Confirm to proceed.";
                // For example, this button sends *102*1*1 with the 2 SSP message; the other two
                // pair *102*1*2 with 5 SSP and *102*1*3 with 15 SSP.
                selectDataPackage(DATA_BUNDLE_DAILY_ONE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Data Bundle 2 SSP", "Daily 2 SSP", "Daily 2 SSP Subscription");
            }
        });

        mButtonDailyDataTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "5 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_DAILY_TWO, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Data Bundle 5 SSP", "Daily 5 SSP", "Daily 5 SSP Subscription");
            }
        });

        mButtonDailyDataThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "15 SSP will be deducted from your account. Confirm to proceed.";
                selectDataPackage(DATA_BUNDLE_DAILY_THREE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Data Bundle 15 SSP", "Daily 15 SSP", "Daily 15 SSP Subscription");
            }
        });
        return v;
    }

    public void selectDataPackage(String dataPackage, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(BUNDLE, dataPackage);
        args.putString(BUNDLE_MSG, confirmationMessage);

        // getActivity is non-null only while the fragment is attached, which holds when this runs
        // from a click on its visible view.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment dataBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // setArguments replaces the dialog's argument Bundle as a whole, and it runs before show,
        // while the dialog is not yet added to a manager.
        dataBundleDialog.setArguments(args);
        // The tag lets the dialog be found later with findFragmentByTag; the other bundle
        // fragments use the same tag.
        dataBundleDialog.show(fm, "voice_dialog_fragment");
    }
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().trackScreenView("Daily Data Bundle Screen");
    }
}
