/*
 * Shows one button for the weekly voice package. A tap passes the package code and a 15 SSP
 * confirmation text to a new BundleDialogFragment through its arguments, shows the dialog, and
 * logs an analytics event.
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
 * Use the {@link WeeklyVoiceBundleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WeeklyVoiceBundleFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Code sent to the dialog as the "bundle" argument.
     */
    public static final String WEEKLY_VOICE_PACKAGE = "*100*1*2";
    private String mParam1, mConfirmationMessage;
    private String mParam2;
    private View rootView;
    /**
     * Argument keys for the confirmation text and the package code.
     */
    private String VOICE_BUNDLE_MSG = "bundle_msg";
    private String VOICE_BUNDLE = "bundle";

    private Button mButtonWeeklyVoice;


    public static WeeklyVoiceBundleFragment newInstance(String param1, String param2) {
        // Parameters are placed in the arguments so they persist across fragment recreation.
        WeeklyVoiceBundleFragment fragment = new WeeklyVoiceBundleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and empty for the framework to re-create the fragment.
     */
    public WeeklyVoiceBundleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was created without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.weekly_voice_bundle_fragment, container, false);

        mButtonWeeklyVoice = rootView.findViewById(R.id.button_weekly_voice_package_subscribe);

        mButtonWeeklyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwritten on each tap; the field only carries the text into
                // selectVoicePackage.
                mConfirmationMessage = "15 SSP will be deducted from your account. Confirm to proceed.";
                selectVoicePackage(WEEKLY_VOICE_PACKAGE, mConfirmationMessage);
                // Recorded as soon as the dialog is requested, whether or not the user then
                // confirms.
                AppController.getInstance().trackEvent(
                        "Weekly Voice Bundle 15SSP",
                        "Weekly Voice 15SSP",
                        "Weekly Voice 15SSP Subscription"
                );
            }
        });

        return rootView;
    }



    /**
     * Each call builds new arguments and a new dialog instance.
     */
    public void selectVoicePackage(String packageDetails, String confirmationMessage) {

        Bundle args = new Bundle();
        args.putString(VOICE_BUNDLE, packageDetails);
        args.putString(VOICE_BUNDLE_MSG, confirmationMessage);
        // getActivity() is null if the fragment is detached, which would throw here.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BundleDialogFragment internetBundleDialog = BundleDialogFragment.newInstance("Subscribe to voice package");
        // Replaces the dialog's existing arguments entirely with the code and message.
        internetBundleDialog.setArguments(args);
        internetBundleDialog.show(fm, "voice_dialog_fragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume of this screen.
        AppController.getInstance().trackScreenView("Weekly Voice Bundle Screen");
    }
}
