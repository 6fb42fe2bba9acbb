/*
 * Robolectric tests of the family-and-friends screens. The constructor taps the Dashboard's button
 * and follows it, so each test starts on its own Family and friends screen. The tests then check
 * the dialled codes, the snackbar shown when a number or slot is missing, the way typed numbers
 * are reduced to a local form before dialling, and that a picked contact reaches the field whose
 * button opened the picker.
 */
package com.ss.zain;

import static com.ss.zain.Screens.assertDialed;
import static com.ss.zain.Screens.follow;
import static com.ss.zain.Screens.pickContact;
import static com.ss.zain.Screens.snackbar;
import static com.ss.zain.Screens.tap;
import static com.ss.zain.Screens.text;
import static com.ss.zain.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ss.zain.home.FaFService;
import com.ss.zain.services.AddFamilyAndFriends;
import com.ss.zain.services.ReplaceFamilyAndFriends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dashboard, then Family and friends, then its Add or Replace screen. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndFriendsTest {

    private final FaFService faf;

    /**
     * This setup runs in the constructor so that the screen can be a final field; JUnit builds a
     * new instance, and so a new Dashboard, for each test.
     */
    public FamilyAndFriendsTest() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        tap(dashboard, R.id.btn_faf_service);
        faf = follow(dashboard, FaFService.class);
    }

    @Test
    public void showDialsTheListCode() {
        tap(faf, R.id.btn_display_fnf);
        // Showing the list needs no input: the tap dials *555 and the encoded "#" at once.
        assertDialed(faf, "*555%23");
    }

    @Test
    public void addDialsNumberAndSlotAndAsksForEitherWhenEmpty() {
        tap(faf, R.id.btn_add_fnf);
        AddFamilyAndFriends add = follow(faf, AddFamilyAndFriends.class);

        // A number without a slot counts as missing input, so the snackbar shows and no call is
        // started.
        type(add, R.id.edittext_phone_nummber_add_faf, "0912345678");
        tap(add, R.id.button_add_faf);
        assertEquals("Please enter the phone number or position.", snackbar(add));
        assertNull(shadowOf(add).getNextStartedActivity());

        type(add, R.id.edittext_add_slot, "2");
        tap(add, R.id.button_add_faf);
        // Number and slot follow *555 in that order, each after a "*": 0912345678 and 2 give
        // *555*0912345678*2%23.
        assertDialed(add, "*555*0912345678*2%23");
        // Spaces, brackets, the dash and the +249 prefix are reduced to the same local 0912345678,
        // so the dialled code equals the previous one.
        type(add, R.id.edittext_phone_nummber_add_faf, "+249 (91) 234-5678");
        tap(add, R.id.button_add_faf);
        assertDialed(add, "*555*0912345678*2%23");
    }

    @Test
    public void replaceKeepsTheLastNineDigitsAndAsksForAnEmptyNumber() {
        tap(faf, R.id.btn_replace_fnf);
        ReplaceFamilyAndFriends replace = follow(faf, ReplaceFamilyAndFriends.class);

        // With both replace fields empty, the tap only shows the snackbar.
        tap(replace, R.id.button_replace_faf);
        assertEquals("Please enter the phone number or position.", snackbar(replace));
        assertNull(shadowOf(replace).getNextStartedActivity());

        // +249912345678 keeps its last nine digits, 912345678, and gains a leading 0, so the code
        // is the same as the add screen's.
        type(replace, R.id.edittext_phone_number_replace_faf, "+249912345678");
        type(replace, R.id.edittext_replace_slot, "3");
        tap(replace, R.id.button_replace_faf);
        assertDialed(replace, "*555*0912345678*3%23");
        // A number shorter than nine digits, 12345, is dialled as typed.
        type(replace, R.id.edittext_phone_number_replace_faf, "12345");
        tap(replace, R.id.button_replace_faf);
        assertDialed(replace, "*555*12345*3%23");
    }

    @Test
    public void aPickedContactLandsInTheFieldOfItsButton() {
        tap(faf, R.id.btn_add_fnf);
        AddFamilyAndFriends add = follow(faf, AddFamilyAndFriends.class);
        // Each contact button records which field the answer belongs to before the picker opens,
        // so two picks in a row fill the add field and then the replace field of the same screen.
        tap(add, R.id.imageButton_add_contact_add);
        pickContact(add, "0911111111");
        tap(add, R.id.imageButton_add_contact_replace);
        pickContact(add, "0922222222");

        assertEquals("0911111111", text(add, R.id.edittext_phone_nummber_add_faf));
        assertEquals("0922222222", text(add, R.id.edittext_phone_number_replace_faf));
    }
}
