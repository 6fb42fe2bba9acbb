/*
 * Manages the family-and-friends list through USSD codes. onCreateView binds three action buttons,
 * two contact-picker buttons and four input fields. Both phone fields go into static references so
 * the static showPhoneNumberAddFaf and showPhoneNumberReplaceFaf can fill them from a picked
 * contact. Each picker writes 101 or 102 to the shared Constants.REQUEST_CONTACT before launching,
 * since both pass the same request code. Show dials "*555#". Add and replace strip non-digits from
 * the number, normalise it to a leading zero plus nine digits and dial "*555*number*slot#". Each
 * action logs an analytics event, and onResume logs a screen view.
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

public class ShowFamilyAndFriendsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both pickers pass this request code, so it alone does not tell the add field from the
     * replace field; Constants.REQUEST_CONTACT does.
     */
    public static final int REQUEST_CONTACT = 101;
    private String mParam1;
    private String mParam2;
    private String mPhoneNumber;
    private String mSlotNumber;
    private View v;
    private Button mButtonShowFaf;
    private Button mButtonAddFaf;
    private Button mButtonReplaceFaf;
    private ImageButton mButtonAddContactAdd;
    private ImageButton mButtonAddContactReplace;
    private EditText mEditTextSlotNumberReplace;
    private EditText mEditTextSlotNumberAdd;
    /**
     * Static so that showPhoneNumberAddFaf and showPhoneNumberReplaceFaf can fill these fields
     * without an instance. They refer to the fields from the latest onCreateView, and are cleared
     * when that view is destroyed.
     */
    private static EditText mEditTextPhoneNumberAddFaf;
    private static EditText mEditTextPhoneNumberReplaceFaf;
    private EditText mEditTextVoucherPins;
    public ShowFamilyAndFriendsFragment() {
        // Required empty public constructor
    }


    public static ShowFamilyAndFriendsFragment newInstance(String param1, String param2) {
        ShowFamilyAndFriendsFragment fragment = new ShowFamilyAndFriendsFragment();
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
        v =  inflater.inflate(R.layout.show_faf_fragment, container, false);

        mButtonShowFaf = v.findViewById(R.id.button_show_faf);
        mButtonAddFaf = v.findViewById(R.id.button_add_faf);
        mButtonReplaceFaf = v.findViewById(R.id.button_replace_faf);
        mButtonAddContactAdd = v.findViewById(R.id.imageButton_add_contact_add);
        mButtonAddContactReplace = v.findViewById(R.id.imageButton_add_contact_replace);

        // Overwritten on each onCreateView, so the static setters reach the fields of the newest
        // view.
        mEditTextPhoneNumberAddFaf = v.findViewById(R.id.edittext_phone_nummber_add_faf);
        mEditTextPhoneNumberReplaceFaf = v.findViewById(R.id.edittext_phone_number_replace_faf);
        mEditTextSlotNumberReplace = v.findViewById(R.id.edittext_replace_slot);
        mEditTextSlotNumberAdd = v.findViewById(R.id.edittext_add_slot);

        mButtonAddContactAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 101 marks a pick for the add field and matches REQUEST_CONTACT.
                Constants.REQUEST_CONTACT = 101;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CONTACT);
            }
        });

        mButtonAddContactReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 102 marks a pick for the replace field; the request code sent is still 101.
                Constants.REQUEST_CONTACT = 102;
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CONTACT);
            }
        });

        mButtonShowFaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials "tel:*555%23" with no input needed; the "#" is percent-encoded so the URI
                // keeps it.
                String shortCode = "*555" + Uri.encode("#");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));

                // Track the show event.
                AppController.getInstance().trackEvent("Family and Friends", "Show Family and Friends", "Show Family and Friends Event");
            }
        });

        mButtonAddFaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example, "(091) 234-5678" becomes "0912345678"; only the phone field is
                // filtered, and the slot is used as typed.
                mPhoneNumber = mEditTextPhoneNumberAddFaf.getText().toString().replaceAll("[^0-9]", "");
                mSlotNumber = mEditTextSlotNumberAdd.getText().toString();

                // Either empty field stops the request with the same message.
                if (mPhoneNumber.isEmpty() || mSlotNumber.isEmpty()){
                    Snackbar.make(view, "Please enter the phone number or position.", Snackbar.LENGTH_SHORT).show();
                }else {
                    // Keep the last nine digits behind a leading zero. Spaces, dashes, brackets and
                    // the plus sign were dropped when the field was read.
                    if (mPhoneNumber.length() >= 9) {
                        // Ten digits "0912345678" give "912345678" and then "0912345678" again, so
                        // a local number with its zero is unchanged; "+211912345678" ends the same
                        // way.
                        mPhoneNumber = "0"+mPhoneNumber.substring(mPhoneNumber.length()-9);
                    }

                    // With slot "2" this gives "tel:*555*0912345678*2%23".
                    String shortCode = "*555*"+mPhoneNumber+"*"+mSlotNumber + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                }

                // Track the add event.
                AppController.getInstance().trackEvent("Family and Friends", "Add family and Friends", "Add Family and Friends Event");
            }
        });

        mButtonReplaceFaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneNumber = mEditTextPhoneNumberReplaceFaf.getText().toString().replaceAll("[^0-9]", "");
                mSlotNumber = mEditTextSlotNumberReplace.getText().toString();

                // Like an add, a replace needs both the number and the slot.
                if (mPhoneNumber.isEmpty() || mSlotNumber.isEmpty()){
                    Snackbar.make(view, "Please enter the phone number or position.", Snackbar.LENGTH_SHORT).show();
                }else {
                    // Keep the last nine digits behind a leading zero.
                    if (mPhoneNumber.length() >= 9) {
                        mPhoneNumber = "0"+mPhoneNumber.substring(mPhoneNumber.length()-9);
                    }

                    // Builds exactly the same code as an add; only the analytics event tells the
                    // two buttons apart.
                    String shortCode = "*555*"+mPhoneNumber+"*"+mSlotNumber + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shortCode)));
                }

                // Track the replace event.
                AppController.getInstance().trackEvent("Family and Friends", "Replace Family and Friends", "Replace Family and Friends Event");
            }
        });
        return v;
    }

    /**
     * Both setters throw NullPointerException when the view has not been created yet or was
     * destroyed, since the static fields are null then.
     */
    public static void showPhoneNumberAddFaf(String number){
        mEditTextPhoneNumberAddFaf.setText(number);
    }

    public static void showPhoneNumberReplaceFaf(String number){
        mEditTextPhoneNumberReplaceFaf.setText(number);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both keeps the static fields from holding the destroyed views and their
        // context.
        mEditTextPhoneNumberAddFaf = null;
        mEditTextPhoneNumberReplaceFaf = null;
    }

    @Override
    public void onResume() {
        // Fires on every resume of the fragment.
        super.onResume();

        // Send a screen view.
        AppController.getInstance().trackScreenView("Family and Friends Screen");
    }
}
