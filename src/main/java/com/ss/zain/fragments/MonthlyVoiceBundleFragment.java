/*
 * Offers one monthly voice package and hands it to a confirmation dialog. The subscribe button's
 * listener sets a 60 SSP message and passes it with MONTHLY_VOICE_PACKAGE to selectVoicePackage,
 * then logs an analytics event. selectVoicePackage packs both into a Bundle and shows a
 * BundleDialogFragment. onResume logs a screen view.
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

public class MonthlyVoiceBundleFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This code is sent unchanged to the dialog as the "bundle" argument.
     */
    public static final String MONTHLY_VOICE_PACKAGE = "*100*1*3";


    /**
     * These are the same key strings MonthlyHybridBundleFragment uses, so the dialog receives
     * voice and hybrid requests under identical keys.
     */
    private String VOICE_BUNDLE_MSG = "bundle_msg";
    private String VOICE_BUNDLE = "bundle";

    private String mParam1;
    private String mParam2;
    private String mConfirmationMessage;
    private View v;
    private Button mButtonMonthlyVoice;

    public MonthlyVoiceBundleFragment() {
        // Required empty public constructor
    }


    public static MonthlyVoiceBundleFragment newInstance(String param1, String param2) {
        MonthlyVoiceBundleFragment fragment = new MonthlyVoiceBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments mean the bare constructor was used; the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v =  inflater.inflate(R.layout.monthly_voice_bundle_fragment, container, false);

        // The id must exist in monthly_voice_bundle_fragment; otherwise the field is null and the
        // listener setup below throws.
        mButtonMonthlyVoice = v.findViewById(R.id.button_monthly_voice_package_subscribe);

        mButtonMonthlyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "60 SSP will be deducted from your account. Confirm to proceed.";
                selectVoicePackage(MONTHLY_VOICE_PACKAGE,mConfirmationMessage);

                // Track the subscription event.
                AppController.getInstance().trackEvent("Monthly Voice Bundle 60SSP", "Monthly Voice 60SSP", "Monthly Voice 60SSP Subscription");
            }
        });

        return v;
    }


    /**
     * Relies on getActivity() being non-null, which holds while the button that calls this method
     * is on screen.
     */
    public void selectVoicePackage(String voicePackage, String confirmationMessage){

        Bundle args = new Bundle();
        args.putString(VOICE_BUNDLE, voicePackage);
        args.putString(VOICE_BUNDLE_MSG, confirmationMessage);

        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment internetBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // Must come before show, while the dialog is not yet added to a manager.
        internetBundleDialog.setArguments(args);
        // The hybrid screen uses the same tag for its dialog.
        internetBundleDialog.show(fm, "voice_dialog_fragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send a screen view.
        AppController.getInstance().trackScreenView("Monthly Voice Bundle Screen");
    }
}
