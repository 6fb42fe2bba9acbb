/*
 * Shows a confirmation dialog for subscribing to a package and, on confirm, dials the matching
 * code from Constants. The caller must put an int under "bundle" (which package) and a string
 * under "bundle_msg" (the text shown) into the arguments before showing it. The dialog window is
 * built in code as an untitled, white, full-width window, and the layout inflated in onCreateView
 * fills it. setRetainInstance and the onDestroyView override together keep the dialog open across
 * a configuration change.
 */
package com.ss.zain.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.zain.R;
import com.ss.zain.extras.Constants;

public class VoiceSmsCrbtDialogFragment extends DialogFragment {

    /**
     * Tag used by runPackage when logging the dialed code.
     */
    private String mLogTag = "TAG";
    /**
     * Shared by all instances: the one newInstance created last. The buttons dismiss their own
     * dialog, not this one.
     */
    private static VoiceSmsCrbtDialogFragment frag;
    private Button mVoicePackageSubscribe, mVoicePackageCancel;
    private TextView mTextViewVoicePackage;


    /**
     * Puts only a "title" entry in the arguments; callers add "bundle" and "bundle_msg"
     * afterwards.
     */
    public static VoiceSmsCrbtDialogFragment newInstance(String title) {
        frag = new VoiceSmsCrbtDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        // Keeps this instance across configuration changes; onDestroyView checks this flag.
        frag.setRetainInstance(true);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Empty placeholder content; DialogFragment replaces it with the view returned by
        // onCreateView once that view exists.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        // Must run before setContentView, or the window throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Called after setContentView so the window stretches to full screen width and wraps its
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * When shown as a dialog, container is null, so the inflated layout comes back unattached and
     * becomes the dialog's content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.voice_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVoicePackageSubscribe = view.findViewById(R.id.button_voice_subscribe);
        mVoicePackageCancel = view.findViewById(R.id.button_voice_subscribe_cancel);
        mTextViewVoicePackage = view.findViewById(R.id.textview_voice_package_subscription);

        Bundle args = getArguments();
        // getInt returns 0 when the key is missing or holds another type, and 0 matches no case
        // below. Arguments must be set before the dialog is shown, or args is null.
        final int bundleNumber = args.getInt("bundle");
        // Null when the key is missing; setText(null) then shows an empty text.
        final String bundleMessage = args.getString("bundle_msg");

        mTextViewVoicePackage.setText(bundleMessage);
        mVoicePackageSubscribe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Maps the argument to a dial code: 1 daily voice, 2 weekly voice, 3 monthly
                // voice, 4 daily data. For example, "bundle" = 2 dials
                // Constants.WEEKLY_VOICE_PACKAGE.
                switch (bundleNumber) {
                    case 1:
                        runPackage(Constants.DAILY_VOICE_PACKAGE);
                        break;
                    case 2:
                        runPackage(Constants.WEEKLY_VOICE_PACKAGE);
                        break;
                    case 3:
                        runPackage(Constants.MONTHLY_VOICE_PACKAGE);
                        break;
                    case 4:
                        runPackage(Constants.DATA_BUNDLE_DAILY_ONE);
                        break;
                }
                // Runs for every value, so an unmatched number just closes the dialog without
                // placing a call.
                dismiss();
            }

        });

        mVoicePackageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void runPackage(String packageNumber) {
        // The code is appended to "tel:" unencoded, and ACTION_CALL dials it at once with the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + packageNumber));
        startActivity(intent);
        // Logged only when startActivity returned without throwing.
        Log.d(mLogTag, packageNumber);
    }

    public void sendSmsCrbtSetting(String message) {
        SmsManager.getDefault();
        // Only shows a long toast pointing to the SMS inbox.
        Toast.makeText(getActivity(), "Check your SMS inbox for confirmation ", Toast.LENGTH_LONG).show();
    }

    // Override method onDestroyView() to prevent the dialog dismiss when an orientation change
    @Override
    public void onDestroyView() {
        // With a retained fragment, clearing the dismiss message keeps the dialog's dismissal
        // during view teardown from calling back into onDismiss. The fragment is therefore not
        // removed and is shown again after recreation.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

}
