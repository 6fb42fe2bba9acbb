/*
 * Shows a screen of one-tap call shortcuts. One button dials the entered number behind a fixed
 * prefix, three dial fixed short codes, and an image button opens the system phone-number picker.
 * Every call is placed with an ACTION_CALL intent and logged as an analytics event through
 * AppController. The text field is also held in a static field, so showPhoneNumberMagicVoice can
 * fill it from outside while a view exists; onDestroyView clears that reference.
 */
package com.ss.zain.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ss.zain.R;
import com.ss.zain.app.AppController;
import com.ss.zain.extras.Constants;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UseVoiceMagicFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UseVoiceMagicFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code passed to startActivityForResult for the contact picker, so the result arrives
     * at this fragment's onActivityResult with code 101.
     */
    public static final int REQUEST_CONTACT = 101;

    private Button mButtonUseMagicVoice, mButtonUseMagicVoiceSub, mButtonUseIslamic, mButtonUseChristianity;
    /**
     * Static, so it always points at the field of the most recently created view, until that view
     * is destroyed. showPhoneNumberMagicVoice writes through it.
     */
    private static EditText mEditTextMagicVoice;
    private ImageButton mButtonContactMagicVoice;
    private View rootView;

    private String mParam1;
    private String mParam2;
    /**
     * Digits-only copy of the field, rebuilt on every tap of the dial button.
     */
    private String mPhoneNumber;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UseVoiceMagicFragment.
     */
    public static UseVoiceMagicFragment newInstance(String param1, String param2) {
        // Stores the parameters in the argument bundle rather than in fields, because the
        // framework keeps arguments when it recreates the fragment.
        UseVoiceMagicFragment fragment = new UseVoiceMagicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor when restoring
     * state, so it must stay public and empty.
     */
    public UseVoiceMagicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.voice_magic_fragment, container, false);
        mButtonUseMagicVoice = rootView.findViewById(R.id.button_call_magic_voice);
        mButtonUseMagicVoiceSub = rootView.findViewById(R.id.button_call_magic_voice_sub);
        mButtonUseIslamic = rootView.findViewById(R.id.button_call_islamic);
        mButtonUseChristianity = rootView.findViewById(R.id.button_call_christianity);
        mButtonContactMagicVoice = rootView.findViewById(R.id.imageButton_contact_magic_voice);

        // Each new view overwrites the static reference, so after recreation it points at the
        // newest field.
        mEditTextMagicVoice = rootView.findViewById(R.id.edittext_phone_magic_voice);

        mButtonContactMagicVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared Constants.REQUEST_CONTACT to 103 before launching; the request
                // code passed below is still this class's REQUEST_CONTACT, 101.
                Constants.REQUEST_CONTACT = 103;
                // Open contact
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // The picker lists phone-number rows and returns the chosen row's URI in the
                // result intent.
                startActivityForResult(intent, REQUEST_CONTACT);
            }
        });

        mButtonUseMagicVoiceSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String callMagicVoiceSub = "6640";
                // ACTION_CALL dials at once with no dialer screen and needs the CALL_PHONE
                // permission; without it startActivity throws a SecurityException.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + callMagicVoiceSub));
                startActivity(intent);
                AppController.getInstance().trackEvent(
                        "Voice Magic",
                        "Voice Magic Subscription",
                        "Voice Magic Subscription Event"
                );
            }
        });

        mButtonUseMagicVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneNumber = mEditTextMagicVoice.getText().toString().replaceAll("[^0-9]", "");
                // Only an empty field is rejected. Example: "0912345678" keeps "912345678" and
                // dials "66400912345678". A shorter entry such as "1234" is kept whole as
                // "664001234", because Math.max keeps the start index at 0 or above. Anything but
                // digits, such as spaces or a plus sign, is dropped first.
                if (mPhoneNumber.isEmpty()) {
                    Snackbar.make(v, "Please enter the phone number or position.", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Use the last 9 digits of the entered number
                    String callMagicVoice = "66400" + mPhoneNumber.substring(Math.max(0, mPhoneNumber.length() - 9));
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + callMagicVoice));
                    startActivity(intent);
                }
                // Runs after both branches, so a tap with an empty field is still recorded as a
                // usage event even though no call is placed.
                AppController.getInstance().trackEvent(
                        "Voice Magic",
                        "Voice Magic Usage",
                        "Voice Magic Usage Event"

                );
            }
        });

        mButtonUseIslamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed short code dialed as is, with no user input.
                String callIslamic = "6641";
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + callIslamic));
                startActivity(intent);
                AppController.getInstance().trackEvent(
                        "Islamic Content",
                        "Islamic Content Usage",
                        "Islamic Content Usage Event"
                );
            }
        });

        mButtonUseChristianity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed short code dialed as is, with no user input.
                String callChristian = "6642";
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + callChristian));
                startActivity(intent);
                AppController.getInstance().trackEvent(
                        "Christianity Content",
                        "Christianity Content Usage",
                        "Christianity Content Usage Event"
                );
            }
        });

        return rootView;
    }

    /**
     * Valid only between onCreateView and onDestroyView; at any other time the static field is
     * null and this throws a NullPointerException.
     */
    public static void showPhoneNumberMagicVoice(String phone) {
        mEditTextMagicVoice.setText(phone);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the static reference keeps the destroyed view from being held by the class
        // after this fragment's view is gone.
        mEditTextMagicVoice = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when the user comes back from a call, so each return
        // counts as a screen view.
        AppController.getInstance().trackScreenView("Voice Magic Screen");
    }

}
