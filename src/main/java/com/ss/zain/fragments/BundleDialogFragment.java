package com.ss.zain.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ss.zain.R;

/**
 * Confirmation dialog of the bundle fragments: the same dialog as VoiceSmsCrbtDialogFragment, but
 * the code to dial is the String under "bundle", stored without its closing "#".
 */
public class BundleDialogFragment extends VoiceSmsCrbtDialogFragment {

    public static BundleDialogFragment newInstance(String title) {
        BundleDialogFragment dialog = new BundleDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        dialog.setRetainInstance(true);
        return dialog;
    }

    /**
     * The parent finds the views, shows the message and lets Cancel close this dialog; Subscribe
     * is then given a listener that dials this dialog's String code.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String code = getArguments().getString("bundle");

        view.findViewById(R.id.button_voice_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encoded as the other screens do, so the tel: URI keeps the "#".
                runPackage(code + Uri.encode("#"));
                dismiss();
            }
        });
    }
}
