/*
 * Sends a "call me back" request by dialling a USSD code that carries a phone number. The
 * add-contact button writes 1 to the shared Constants.REQUEST_CONTACT and opens the contacts phone
 * picker for a result. A picked number reaches the field through the static showPhoneNumber, which
 * works only while a view from onCreateView exists. The call button strips non-digits, trims the
 * number to a leading zero plus its last nine digits, and dials "*441*" plus the number plus an
 * encoded "#". onDestroyView clears the static field reference.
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

public class SendCallMeRequestFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This is the picker's request code; ShowFamilyAndFriendsFragment uses 101 for both of its
     * pickers.
     */
    public static final int REQUEST_CONTACT = 1;

    private String mParam1;
    private String mParam2;
    private String mPhoneNumber;
    private View v;
    private Button mButtonCallMeBack;
    /**
     * Static so that showPhoneNumber can fill it without an instance. It refers to the field from
     * the most recent onCreateView, and is cleared when that view is destroyed.
     */
    private static EditText mEditTextPhoneNumber;
    private ImageButton mButtonAddContact;

    public SendCallMeRequestFragment() {
        // Required empty public constructor
    }


    public static SendCallMeRequestFragment newInstance(String param1, String param2) {
        SendCallMeRequestFragment fragment = new SendCallMeRequestFragment();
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
        // Inflate the layout for this fragment
        v =  inflater.inflate(R.layout.send_call_me_request_fragment, container, false);

        mButtonCallMeBack = v.findViewById(R.id.button_call_me_back);
        mButtonAddContact = v.findViewById(R.id.imageButton_add_contact);
        // Stored in the static field so showPhoneNumber can reach the current field; each new view
        // overwrites it.
        mEditTextPhoneNumber = v.findViewById(R.id.edittext_call_me_phone);

        mButtonAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ShowFamilyAndFriendsFragment sets this shared static to 101 or 102, so it holds
                // whichever screen or field started the latest pick.
                Constants.REQUEST_CONTACT = 1;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CONTACT);
            }
        });

        mButtonCallMeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditTextPhoneNumber = v.findViewById(R.id.edittext_call_me_phone);
                // For example, "+211 91-234-5678" becomes "211912345678".
                mPhoneNumber = mEditTextPhoneNumber.getText().toString().replaceAll("[^0-9]", "");

                if (mPhoneNumber.isEmpty()){
                    Snackbar.make(view, "Please enter the phone number.", Snackbar.LENGTH_SHORT).show();
                }else {
                    // Keep the last nine digits behind a leading zero. Formatting characters were
                    // dropped when the field was read.
                    if (mPhoneNumber.length() >= 9) {
                        // Twelve digits "211912345678" give "912345678" and so "0912345678";
                        // numbers under nine digits, such as "12345", pass unchanged.
                        mPhoneNumber = "0"+mPhoneNumber.substring(mPhoneNumber.length()-9);
                    }
                    // With "0912345678" the dialled URI is "tel:*441*0912345678%23"; the "#" is
                    // encoded so the URI parser keeps it in the number.
                    String shortCode = "*441*"+mPhoneNumber + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                }

                // Track the call me back event.
                AppController.getInstance().trackEvent("Send Call Me request", "Call Me Back", "Call Me Back Event");
            }
        });

        return v;
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, when the
     * static field is null.
     */
    public static void showPhoneNumber(String number){
        mEditTextPhoneNumber.setText(number);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the static field from holding the destroyed view and its
        // context.
        mEditTextPhoneNumber = null;
    }

    @Override
    public void onResume() {
        // Fires on every resume of the fragment.
        super.onResume();

        // Send a screen view.
        AppController.getInstance().trackScreenView("Call Me Request Screen");
    }
}
