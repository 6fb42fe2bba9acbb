/*
 * Offers a single daily voice bundle. Its button sets a 3 SSP confirmation message and hands it,
 * with code *100*1*1, to selectVoicePackage, which shows a BundleDialogFragment carrying both in
 * its arguments. An analytics event is logged after the dialog opens, and a screen view on every
 * resume.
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

public class DailyVoiceBundleFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * This duplicates DAILY_VOICE_PACKAGE in Constants and has no trailing #.
     */
    public static final String DAILY_VOICE_PACKAGE = "*100*1*1";
    private Button mButtonDailyVoice;

    private String mParam1;
    private String mParam2;
    private String mConfirmationMessage;

    private View v;

    /**
     * The field names differ from the other bundle fragments, but the values bundle_msg and bundle
     * are the same keys the dialog reads.
     */
    private String VOICE_BUNDLE_MSG = "bundle_msg";
    private String VOICE_BUNDLE = "bundle";

    public DailyVoiceBundleFragment() {
        //required empty public constructor
    }

    /**
     * Arguments kept in a Bundle survive the fragment being recreated through its empty
     * constructor, and onCreate reads them back.
     */
    public static DailyVoiceBundleFragment newInstance(String param1, String param2) {
        DailyVoiceBundleFragment fragment = new DailyVoiceBundleFragment();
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
        v = inflater.inflate(R.layout.daily_voice_bundle_fragment, container, false);
        mButtonDailyVoice = v.findViewById(R.id.button_daily_voice_package_subscribe);

        mButtonDailyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConfirmationMessage = "3 SSP will be deducted from your account. Confirm to proceed.";
                selectVoicePackage(DAILY_VOICE_PACKAGE, mConfirmationMessage);
                AppController.getInstance().trackEvent("Daily Voice Bundle 3SSP", "Daily Voice 3SSP", "Daily Voice 3SSP Subscription");
            }
        });
        return v;
    }

    public void selectVoicePackage(String voicePackage, String confirmationMessage) {
        Bundle args = new Bundle();
        args.putString(VOICE_BUNDLE, voicePackage);
        args.putString(VOICE_BUNDLE_MSG, confirmationMessage);

        // This needs an attached activity, which holds while the button is on screen.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment voiceBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // Arguments are set before show so the dialog has them when it is added; this Bundle
        // replaces any set by newInstance.
        voiceBundleDialog.setArguments(args);
        voiceBundleDialog.show(fm, "voice_dialog_fragment");
    }
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().trackScreenView("Daily Voice Bundle Screen");
    }
}
