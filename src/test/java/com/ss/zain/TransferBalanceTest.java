/*
 * Robolectric tests of the balance-transfer screen, reached from the dashboard's transfer button.
 * Each test fills the PIN, amount, number and repeated-number fields, then taps send, and checks
 * either the USSD string dialled or the warning dialog shown. A test may call fill more than once
 * on the same screen, so assertWarned dismisses each dialog before the next attempt.
 */
package com.ss.zain;

import static com.ss.zain.Screens.assertDialed;
import static com.ss.zain.Screens.follow;
import static com.ss.zain.Screens.pickContact;
import static com.ss.zain.Screens.tap;
import static com.ss.zain.Screens.text;
import static com.ss.zain.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ss.zain.services.TransferBalance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TransferBalanceTest {

    /**
     * Built anew for each test method by the constructor, since JUnit creates a fresh instance per
     * test.
     */
    private final TransferBalance transfer;

    public TransferBalanceTest() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        tap(dashboard, R.id.btn_transfer);
        transfer = follow(dashboard, TransferBalance.class);
    }

    /**
     * Types all four fields in screen order, then taps send, so every call triggers validation.
     */
    private void fill(String pin, String amount, String number, String again) {
        type(transfer, R.id.transferBalancePinCode, pin);
        type(transfer, R.id.transferBalanceAmountNumber, amount);
        type(transfer, R.id.transferBalancePhoneNumber, number);
        type(transfer, R.id.transferBalancePhoneNumber_verify, again);
        tap(transfer, R.id.btn_transfer_balance_actual);
    }

    /** The warning shown, and that nothing was dialled. */
    private void assertWarned(int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(transfer.getString(message), shadowOf(dialog).getMessage().toString());
        assertEquals(transfer.getString(R.string.warning_title), shadowOf(dialog).getTitle().toString());
        // A warning must block dialling: no activity may have been started after the tap.
        assertNull(shadowOf(transfer).getNextStartedActivity());
        dialog.dismiss();
    }

    @Test
    public void transferDialsPinAmountAndTheNumberTwice() {
        fill("1234", "5", "+249912345678", "249912345678");
        // The leading "+" is dropped, and the trailing "%23" is the encoded "#" ending the code.
        assertDialed(transfer, "*200*1234*5*249912345678*249912345678%23");
        // Spaces, parentheses and dashes are also dropped, so "+249 (91) 234-5678" dials the same
        // digits as the plain number.
        fill("1234", "5", "+249 (91) 234-5678", "249912345678");
        assertDialed(transfer, "*200*1234*5*249912345678*249912345678%23");
    }

    @Test
    public void differingOrEmptyNumbersShowThePhoneWarning() {
        fill("1234", "5", "0912345678", "0912345670");
        assertWarned(R.string.warning_message_phone);
        // Empty numbers match each other but still fail, so matching alone is not enough.
        fill("1234", "5", "", "");
        assertWarned(R.string.warning_message_phone);
    }

    @Test
    public void emptyAmountOrPinShowsTheAmountWarning() {
        fill("1234", "", "0912345678", "0912345678");
        assertWarned(R.string.warning_message_amount);
        // A missing PIN gets the amount warning, not a PIN-specific one.
        fill("", "5", "0912345678", "0912345678");
        assertWarned(R.string.warning_message_amount);
    }

    @Test
    public void eachContactButtonFillsItsOwnField() {
        tap(transfer, R.id.btn_phone_contacts);
        pickContact(transfer, "0911111111");
        tap(transfer, R.id.btn_phone_contacts_verify);
        pickContact(transfer, "0922222222");
        assertEquals("0911111111", text(transfer, R.id.transferBalancePhoneNumber));
        assertEquals("0922222222", text(transfer, R.id.transferBalancePhoneNumber_verify));
    }
}
